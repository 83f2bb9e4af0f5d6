package nordano.zhx.jinan.bushome.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusHomeApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void appStartsAndLauncherComesUpBound() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BusHomeApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.qm_time);
        assertTrue(nordano.zhx.jinan.bushome.BusCache.userAgent.contains("GJJAndroid/21"));
    }
}
