/*
 * Checks that each control on the law home screen opens the right screen. It also holds the shared
 * tap and screen helpers that the other law tests call. Each tap clicks a view and drains the main
 * looper, then takes the activity start that the click queued. The test logs in, waits for the
 * menu data and article texts to load, and walks the icon grid, the two video tiles, the knowledge
 * card, the two free-consulting dialog rows and the phone row.
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The law home routes its menu, video tiles, knowledge card and consulting choices. */
public class LawActivityTest extends AppTestBase {

    /**
     * Returns the next started intent and removes it from Robolectric's queue, so a later tap sees
     * only newer starts; it returns null when the click started nothing.
     */
    static Intent tap(Activity from, View view) {
        view.performClick();
        // Idling runs the work the click posted to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    static String screen(Activity from, View view) {
        // The greedy pattern strips everything up to the last dot, so "a.b.FaLvFaGuiActivity"
        // becomes "FaLvFaGuiActivity".
        return tap(from, view).getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void lawHomeRoutes() {
        loginAs("10001", "Abc@1234");
        // This instance is only created, never started or resumed, so its data has not loaded.
        LawActivity early = Robolectric.buildActivity(LawActivity.class).create().get();
        early.findViewById(R.id.ll_mianfeizixun).performClick();
        // A free-consulting click at this stage must not open the choice dialog.
        assertNull(ShadowDialog.getLatestDialog());
        LawActivity law = Robolectric.buildActivity(LawActivity.class).setup().get();
        // The fully set-up instance is usable only once ohterGetMenusBean is set and the knowledge
        // card title appears on screen.
        waitFor(() -> law.ohterGetMenusBean != null && texts(law.getWindow().getDecorView()).contains("劳动合同法要点"));
        assertTrue(texts(law.getWindow().getDecorView()).contains("微课：如何申请法律援助 | 微课：工伤保险待遇"));
        int[] icons = {R.id.iv_falvfagui, R.id.iv_anlixuexi, R.id.iv_pufaweike, R.id.iv_jituanxinwen, R.id.iv_falvzixun, R.id.iv_renmintiaoji};
        // Index k of screens matches index k of icons; indexes 4 and 5 are reused below for the
        // two consulting dialog rows.
        String[] screens = {"FaLvFaGuiActivity", "AnLiXueXiActivity", "PuFaWeiKeActivity", "JiTuanXinWenActivity", "FaLvZiXunActivity", "RenMinTiaoJieActivity"};
        for (int k = 0; k < 6; k++) {
            assertEquals(screens[k], screen(law, law.findViewById(icons[k])));
        }
        Intent notary = tap(law, law.findViewById(R.id.iv_gongzheng));
        assertEquals(NormalHtmlActivity.class.getName(), notary.getComponent().getClassName());
        // The notary page is served by the local test backend on whatever port it took, so the
        // pattern accepts any port.
        assertTrue(notary.getStringExtra("html").matches("http://127\\.0\\.0\\.1:\\d+/page/notary\\.html"));
        // The quiz icon starts nothing and only shows a toast.
        assertNull(tap(law, law.findViewById(R.id.iv_pufadati)));
        assertEquals("功能正在建设，敬请期待！", ShadowToast.getTextOfLatestToast());

        Intent video1 = tap(law, law.findViewById(R.id.ll_pufashipin_one));
        assertEquals(FaLvFaGuiDetailActivity.class.getName(), video1.getComponent().getClassName());
        // The first video tile opens the article screen with article id "5".
        assertEquals("5", video1.getStringExtra("ArticleId"));
        Intent video2 = tap(law, law.findViewById(R.id.ll_pufashipin_two));
        // The second video tile opens a web page titled after the second tile text.
        assertEquals(NormalHtmlActivity.class.getName(), video2.getComponent().getClassName());
        assertTrue(video2.getStringExtra("html").endsWith("/page/article6.html"));
        assertEquals("微课：工伤保险待遇", video2.getStringExtra("title"));
        Intent card = tap(law, law.findViewById(R.id.rl_pufazhishi));
        assertEquals("3 劳动合同法要点", card.getStringExtra("ArticleId") + " " + card.getStringExtra("ArticleTitle"));

        int[] rows = {R.id.ll_wu, R.id.ll_you};
        for (int k = 0; k < 2; k++) {
            law.findViewById(R.id.ll_mianfeizixun).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ll_wu opens screens[4], FaLvZiXunActivity, and ll_you opens screens[5],
            // RenMinTiaoJieActivity.
            assertEquals(screens[4 + k], screen(law, dialog.findViewById(rows[k])));
            // Choosing a row must also dismiss the dialog.
            assertFalse(dialog.isShowing());
        }
        Intent dial = tap(law, law.findViewById(R.id.ll_diianhuazixun));
        // The phone row starts a dial intent with a tel: URI rather than an activity of the app.
        assertEquals(Intent.ACTION_DIAL + " tel:55501234", dial.getAction() + " " + dial.getDataString());
    }
}
