/*
 * Empty class with no fields or methods of its own.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

public class BaseResponseBean {
}
