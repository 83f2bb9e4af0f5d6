/*
 * Holds the request code that scan results come back under.
 */
package nordano.zhx.jinan.bushome.wxapi;

public class BusConst {
    //二维码扫描的请求码，不能与HeSuanShangChuanActivity(1,2,3)和WebCameraHelper的请求码相同
    public static final int QR_RESULT = 1001;
}
