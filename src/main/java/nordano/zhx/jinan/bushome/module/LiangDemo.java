/*
 * Declares an empty class with no fields or methods.
 */
package nordano.zhx.jinan.bushome.module;

public class LiangDemo {

}
