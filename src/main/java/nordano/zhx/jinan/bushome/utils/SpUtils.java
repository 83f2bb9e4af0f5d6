/*
 * Keeps string values such as login data in one private SharedPreferences file, reached through
 * the application context so that any Context passed in opens the same file.
 */
package nordano.zhx.jinan.bushome.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息等的本地保存，全部放在一个SharedPreferences文件里；apply()可在子线程调用。
 */
public class SpUtils {
    private static final String FILE_NAME = "bushome_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a getString
        // straight after this call already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
