/*
 * Sets up the process when the app starts. onCreate stores the application and its context in
 * static fields, builds the shared OkHttpClient, initializes the XUI library, then starts the
 * QbSdk X5 environment. Other code reaches these through getAppContext, myApplication and
 * initOKHttp.
 */
package nordano.zhx.jinan.bushome;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.tencent.smtt.sdk.QbSdk;
import com.xuexiang.xui.XUI;

import nordano.zhx.jinan.bushome.frame.retrofit.InterceptorUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 自定义的application
 */
public class BusHomeApplication extends MultiDexApplication {
    /**
     * This value is in seconds and applies alike to the connect, read and write timeouts.
     */
    public static final int TIMEOUT = 30;

    private static Context context;
    private static OkHttpClient mOkHttpClient;

    public static BusHomeApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        //修复分包错误
        MultiDex.install(this);
        myApplication = this;
        context = getApplicationContext();
        initOKHttp();
        XUI.init(this);

        //初始化tbs
        initTbs();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Builds the client on the first call and returns that same instance afterwards, so every
     * caller shares one connection pool and the logging interceptor.
     */
    public static OkHttpClient initOKHttp() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    private void initTbs() {
        // The callbacks only print the outcome to standard output.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                System.out.println("TBS走了");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                if (isX5Core) {
                    System.out.println("TBS可初始化");
                } else {
                    System.out.println("TBS未初始化");
                }
            }
        });
    }
}
