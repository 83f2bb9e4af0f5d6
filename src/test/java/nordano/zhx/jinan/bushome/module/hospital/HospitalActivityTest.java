/*
 * Checks the health-check home screen for a logged-in user. Its info line joins the user's name,
 * work number and a check status taken from BusCache.isHealthy ("1" shows checked, "0" not
 * checked), and the avatar follows the user's gender. Each of the seven tiles starts
 * NormalHtmlActivity with a portal URL and a title. Both tests log in and set BusCache.isHealthy
 * before building the activity, because the screen reads them during setup.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HospitalActivityTest extends AppTestBase {

    /** Waits for Glide to put the avatar in and tells whether its middle pixel is that of the given picture. */
    private static boolean avatarIs(Activity a, int mipmap) {
        ImageView iv = a.findViewById(R.id.qmui_person_tijian);
        // Glide sets the drawable asynchronously, so right after setup the view may not yet hold a
        // BitmapDrawable and the cast below would fail.
        waitFor(() -> iv.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        Bitmap want = BitmapFactory.decodeResource(a.getResources(), mipmap);
        // Only the centre pixel of each bitmap is compared, which still tells the two avatars
        // apart when the shown bitmap and the decoded resource differ in size.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == want.getPixel(want.getWidth() / 2, want.getHeight() / 2);
    }

    @Test
    public void showsThePersonAndTheSevenTilesOpenTheirPages() {
        loginAs("10001", "Abc@1234");
        BusCache.isHealthy = "1";
        Activity a = Robolectric.buildActivity(HospitalActivity.class).setup().get();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains("张伟 | 10001 | 已体检"));
        assertTrue(avatarIs(a, R.mipmap.person_nan));
        // The tiles and pages arrays run in parallel. The first three entries are hash routes that
        // end the html extra, and the last four are titles that end the title extra.
        int[] tiles = {R.id.qmui_yuyuetijian, R.id.qmui_tijianbaogao, R.id.qmui_yuyueliebiao, R.id.qmui_tijianxuzhi_xi,
                R.id.qmui_tijianxuzhi_zhongxin, R.id.qmui_ticantaocan_zhongxin, R.id.qmui_tijianxuzhi_dong};
        String[] pages = {"#/pages/index/yuyue", "#/pages/index/baogao", "#/pages/index/yuyueJilu", "体检须知（西院区）",
                "体检须知（中心院区）", "体检帮助（中心院区）", "体检须知（东院区）"};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop round sees only
            // the intent from its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(NormalHtmlActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("html").startsWith("https://portal.example/"));
            // The two extras are joined so that one endsWith check covers both kinds. For a route
            // tile such as index 0 the title must add nothing after "#/pages/index/yuyue". For
            // index 3 the page name must be at the end of the title.
            assertTrue(pages[i], (next.getStringExtra("html") + next.getStringExtra("title")).endsWith(pages[i]));
            assertEquals("show", next.getStringExtra("showTitle"));
        }
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void womanNotYetCheckedShowsHerAvatarAndNotChecked() {
        loginAs("10002", "Xyz#5678");
        BusCache.isHealthy = "0";
        Activity a = Robolectric.buildActivity(HospitalActivity.class).setup().get();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains("李娜 | 10002 | 未体检"));
        assertTrue(avatarIs(a, R.mipmap.person_nv));
    }
}
