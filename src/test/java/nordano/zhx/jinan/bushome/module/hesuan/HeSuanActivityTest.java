/*
 * Clicks every menu entry of HeSuanActivity. The first two tiles open NormalHtmlActivity with a
 * fixed article address in the html extra. The self-test entry starts HeSuanZiCeActivity. The
 * records entry is built through startNext so that the back buttons of both screens can be checked
 * to finish them.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HeSuanActivityTest extends AppTestBase {

    @Test
    public void menuOpensTheTwoPagesTheSelfTestAndTheRecordsWhoseBackCloses() {
        Activity a = Robolectric.buildActivity(HeSuanActivity.class).setup().get();
        int[] tiles = {R.id.iv_kangyuanshouce, R.id.qmui_kangyuanshipin};
        String[] pages = {"https://mp.weixin.qq.com/s/_hccJ5jFJyQSVrbY-tNKew", "https://mp.weixin.qq.com/s/sCZLU9tLRGSQXZB4G0c7iw"};
        // Each click queues one intent, and getNextStartedActivity takes it off, so each loop pass
        // reads only its own tile's intent.
        for (int i = 0; i < 2; i++) {
            a.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(NormalHtmlActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra("html"));
        }
        a.findViewById(R.id.qmui_kangyuanzice).performClick();
        assertEquals(HeSuanZiCeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.qmui_kangyuanjilu).performClick();
        // Unlike the entries above, the records screen is actually built, because its own back
        // button is tested next.
        Activity records = startNext(a);
        assertTrue(records instanceof HeSuanJiLuActivity);
        records.findViewById(R.id.iv_back).performClick();
        // isFinishing shows that the back click called finish on that screen.
        assertTrue(records.isFinishing());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
