// Stand-in for XUI's XUI entry class: keeps the application context that ResUtils reads resources from.
package com.xuexiang.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class XUI {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /**
     * XUI 主题不在替身里；未 init 时记下应用的 context，供 ResUtils 使用
     */
    public static void initTheme(Activity activity) {
        if (sContext == null) {
            init(activity.getApplication());
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) has not been called");
        }
        return sContext;
    }
}
