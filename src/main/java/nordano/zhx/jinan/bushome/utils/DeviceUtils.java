/*
 * Returns three android.os.Build fields unchanged: the Android release string, the brand and the
 * model.
 */
package nordano.zhx.jinan.bushome.utils;

import android.os.Build;

public class DeviceUtils {

    //系统版本，如 "10"
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    //手机品牌
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    //手机型号
    public static String getTem_Model() {
        return Build.MODEL;
    }
}
