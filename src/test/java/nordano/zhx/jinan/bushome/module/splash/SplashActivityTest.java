/*
 * Runs the launch screen under different saved states and networks. shown builds the screen and
 * waits until its countdown and launch image are up, and next pops the class of the next started
 * activity. idle advances the main looper's clock, so the countdown runs without real waiting. The
 * tests cover the cached update info, the countdown to login, restoring a saved login and skipping
 * to the main screen once, the launch image opening a module first, and the network and dark-mode
 * parts of the user agent.
 */
package nordano.zhx.jinan.bushome.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.module.law.LawActivity;
import nordano.zhx.jinan.bushome.module.login.LoginActivity;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void appStartsAndLauncherComesUpBound() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BusHomeApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.qm_time);
        assertTrue(nordano.zhx.jinan.bushome.BusCache.userAgent.contains("GJJAndroid/21"));
    }

    private static SplashActivity shown() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The countdown button and the launch image are filled asynchronously, so the tests start
        // only once both are visible.
        waitFor(() -> s.qm_time.getVisibility() == View.VISIBLE && s.iv_firing.getDrawable() != null);
        return s;
    }

    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withoutSavedLoginCachesUpdateCountsDownAndGoesToLoginAfterFiveSeconds() {
        // Clearing these first shows that the screen itself fills them during launch.
        BusCache.isLogin = false;
        BusCache.versionCode = 0;
        BusCache.url_down = "";
        SplashActivity s = shown();
        assertFalse(BusCache.isLogin);
        assertEquals(22, BusCache.versionCode);
        assertTrue(BusCache.url_down.endsWith("/apk/bushome-22.apk") && BusCache.msg_down.contains("法律服务"));
        idle(1);
        // One second in, the label must hold a single 3 or 4; the next screen may start only after
        // the full five seconds.
        assertTrue(s.tv_time.getText().toString().matches("[34]"));
        assertNull(shadowOf(s).peekNextStartedActivity());
        idle(4);
        assertEquals(LoginActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void savedLoginIsRestoredAndSkipGoesToMainAtOnceAndOnlyOnce() {
        loginAs("10001", "Abc@1234");
        Context app = RuntimeEnvironment.getApplication();
        // Only token, name and sex are saved; isHealthy is set to "0" so that the expected "1"
        // shows it was filled again during launch, and sex ends at 1 rather than the saved "2".
        SpUtils.putString(app, "token", BusCache.token);
        SpUtils.putString(app, "name", "张伟");
        SpUtils.putString(app, "sex", "2");
        BusCache.isLogin = false;
        BusCache.name = "";
        BusCache.isHealthy = "0";
        SplashActivity s = shown();
        assertTrue(BusCache.isLogin);
        assertEquals("张伟 1 1", BusCache.name + " " + BusCache.sex + " " + BusCache.isHealthy);
        // Skip leaves at once; idling five seconds afterwards shows that the countdown does not
        // start the main screen a second time.
        s.qm_time.performClick();
        assertEquals(MainActivity.class.getName(), next(s));
        assertTrue(s.isFinishing());
        idle(5);
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void tapOnLaunchImageOpensNextScreenThenTheConfiguredModule() {
        BusCache.isLogin = false;
        SplashActivity s = shown();
        // A tap starts the configured module first and the next screen second, and it clears the
        // countdown label; no further screen starts afterwards.
        s.iv_firing.performClick();
        assertEquals(LawActivity.class.getName(), next(s));
        assertEquals(LoginActivity.class.getName(), next(s));
        assertEquals("", s.tv_time.getText().toString());
        idle(5);
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void userAgentNamesNetworkTypeAndDarkMode() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        int mobile = ConnectivityManager.TYPE_MOBILE;
        // Each row is {network type, mobile subtype}, and -1 means no active network, which is set
        // as null. GPRS maps to 2G, UMTS to 3G and LTE to 4G, while NR, Ethernet and no network
        // all map to UNKNOWN.
        int[][] nets = {{ConnectivityManager.TYPE_WIFI, 0}, {mobile, TelephonyManager.NETWORK_TYPE_GPRS}, {mobile, TelephonyManager.NETWORK_TYPE_UMTS},
                {mobile, TelephonyManager.NETWORK_TYPE_LTE}, {mobile, TelephonyManager.NETWORK_TYPE_NR}, {ConnectivityManager.TYPE_ETHERNET, 0}, {-1, 0}};
        String[] names = {"WIFI", "2G", "3G", "4G", "UNKNOWN", "UNKNOWN", "UNKNOWN"};
        for (int i = 0; i < nets.length; i++) {
            shadowOf(cm).setActiveNetworkInfo(nets[i][0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, nets[i][0], nets[i][1], true, NetworkInfo.State.CONNECTED));
            // A fresh screen is built for each network, since the user agent is composed during
            // launch.
            shown();
            assertTrue(BusCache.userAgent, BusCache.userAgent.matches("Mozilla/5\\.0 \\(Linux; Android \\S+; .+/.+\\) GJJAndroid/21 NetType/"
                    + names[i] + " BusQrCodeSdkVersion/4 DarkMode/0"));
        }
        // The night qualifier is set after the loop, so all earlier agents end in DarkMode/0 and
        // only this one in DarkMode/1.
        RuntimeEnvironment.setQualifiers("+night");
        shown();
        assertTrue(BusCache.userAgent.endsWith(" DarkMode/1"));
    }
}
