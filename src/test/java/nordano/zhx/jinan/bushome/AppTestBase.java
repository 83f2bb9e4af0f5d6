/*
 * Gives every Robolectric test a prepared network and a set of helpers. Before each test it starts
 * and resets BackendServer and points both static API base URLs at it. waitFor drives the main
 * looper until asynchronous replies arrive. loginAs fills BusCache through a direct Retrofit call.
 * startNext builds the activity another one launched. texts flattens the visible text of a view
 * tree for string checks.
 */
package nordano.zhx.jinan.bushome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Points the app at the backend stand-in on 127.0.0.1 and waits for network results. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void pointAtBackend() throws IOException {
        // start returns the server's base URL, and reset runs on every test, so each test begins
        // from the same server state.
        String url = BackendServer.start();
        BackendServer.reset();
        // Both static base URLs get the same address, so calls to either API host reach this one
        // server.
        BaseApi.BaseUrl = url;
        BaseApi.BaseUrl_WZX = url;
    }

    /** Runs the main looper until the condition holds, for about ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 400 rounds of idle plus a 25 ms sleep give about 10 s (400 × 25 ms). The condition is
        // checked right after each idle, so one that already holds returns without any sleep.
        for (int i = 0; i < 400; i++) {
            // Runs the tasks that network callbacks posted to the main looper, which Robolectric
            // does not run on its own while the test thread is busy.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain");
    }

    /** Logs in at the backend stand-in and keeps the session in BusCache, as LoginActivity does. */
    public static void loginAs(String workNo, String password) {
        WorkNoLoginPostBean body = new WorkNoLoginPostBean();
        body.setUsername(workNo);
        body.setPassword(password);
        // blockingFirst makes the login synchronous. A failed call throws, and a reply without a
        // result fails on the getters below, so the test stops before BusCache is half filled.
        WorkNoLoginBean bean = RetrofitFrame.getInstance().initRetrofit().WorkNoLogin("test", body).blockingFirst();
        BusCache.token = bean.getResult().getToken();
        BusCache.workNo = bean.getResult().getUserInfo().getWorkNo();
        BusCache.name = bean.getResult().getUserInfo().getRealname();
        BusCache.phone = bean.getResult().getUserInfo().getPhone();
        // sex is kept as text, so whatever getSex returns is turned into a string by
        // concatenation; for example 1 becomes "1".
        BusCache.sex = bean.getResult().getUserInfo().getSex() + "";
        BusCache.idCard = bean.getResult().getUserInfo().getIdCard();
        BusCache.isLogin = true;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next one. If nothing was started, the null intent makes the next line throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class named in the intent's component is loaded by name, and the same intent is
            // passed on so the new activity gets the original extras.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under the view, each after " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only shown, non-empty TextViews count. Buttons and EditTexts are TextViews too, so their
        // text is included.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        // Children are visited depth first in child order, so the result follows layout order, for
        // example " | A | B" for two labels in one row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
