/*
 * Wraps IMLog's static logging so each message logged through these five methods carries a fixed
 * prefix before the caller's tag. Each method only rebuilds the tag and passes the text on
 * unchanged.
 */
package nordano.zhx.jinan.bushome.module.im.utils;

import androidx.annotation.NonNull;

import com.tencent.imsdk.common.IMLog;

public class DemoLog extends IMLog {
    private static final String PRE = "TUIKitDemo-";

    /**
     * Plain concatenation, so a tag "Login" becomes the prefix followed directly by "Login".
     */
    private static String mixTag(@NonNull String tag) {
        return PRE + tag;
    }


    public static void v(@NonNull String tag, String info) {
        IMLog.v(mixTag(tag), info);
    }

    public static void d(@NonNull String tag, String info) {
        IMLog.d(mixTag(tag), info);
    }

    public static void i(@NonNull String tag, String info) {
        IMLog.i(mixTag(tag), info);
    }

    public static void w(@NonNull String tag, String info) {
        IMLog.w(mixTag(tag), info);
    }

    public static void e(@NonNull String tag, String info) {
        IMLog.e(mixTag(tag), info);
    }
}
