package nordano.zhx.jinan.bushome;

/**
 * 常量
 */
public class Const {

    /**
     * Fixed at 1025; any code that matches it should refer to this constant.
     */
    public final static int SDK_PAY_FLAG = 1025;

}
