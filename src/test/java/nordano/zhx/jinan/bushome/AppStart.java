/*
 * Walks the app as a user would under Robolectric: splash screen, then login by work number, then
 * the main screen. It prints each screen's visible texts and its latest toast. Screens are linked
 * by taking the intent each one started and building that activity.
 */
package nordano.zhx.jinan.bushome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import nordano.zhx.jinan.bushome.module.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README: mvn -B test -Dtest=AppStart): the app under Robolectric, its host here, against the
 * backend stand-in, followed as a user would: splash, login with a seeded account, main screen.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls until the qm_time view turns visible, so the splash screen has reached that state
        // before anything is printed.
        waitFor(() -> splash.findViewById(R.id.qm_time).getVisibility() == View.VISIBLE);
        print(splash);
        // Moves the main looper clock on by five seconds, so any work the splash posted with a
        // delay of up to five seconds runs and the next activity gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity login = next(splash);
        // The two taps come first, and only then are the work number and password fields filled.
        login.findViewById(R.id.iv_yuanquan).performClick();
        login.findViewById(R.id.qmui_gonghao).performClick();
        ((EditText) login.findViewById(R.id.et_gonghao)).setText("10001");
        ((EditText) login.findViewById(R.id.et_gonghao_mima)).setText("Abc@1234");
        login.findViewById(R.id.qmui_gonghao_denglu).performClick();
        // The login reply arrives asynchronously, so the test polls until the login screen has
        // started another activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = startNext(login);
        // Home content comes over the network, so the test waits for a known item label before
        // printing.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("体检预约"));
        print(main);
    }

    private static Activity next(Activity from) {
        Activity activity = startNext(from);
        print(activity);
        return activity;
    }

    /**
     * Prints the visible texts, then the latest toast if there is one, and then clears the toasts
     * so that the next print shows only new ones.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }
}
