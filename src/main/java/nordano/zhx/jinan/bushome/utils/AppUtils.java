/*
 * Looks up this app's own package through PackageManager with no flags and returns the versionCode
 * from its PackageInfo.
 */
package nordano.zhx.jinan.bushome.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 当前安装的版本号，取不到时为0
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
