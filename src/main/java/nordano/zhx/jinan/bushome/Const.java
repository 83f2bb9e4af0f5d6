package nordano.zhx.jinan.bushome;

/**
 * 常量
 */
public class Const {

    /**
     * Message code of the Alipay result that the pay thread hands to the Handler.
     */
    public final static int SDK_PAY_FLAG = 1025;

}
