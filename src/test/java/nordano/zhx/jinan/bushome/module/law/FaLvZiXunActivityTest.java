/*
 * Checks the two consulting lists for the logged-in user. The first half opens FaLvZiXunActivity
 * and checks that it asks the backend for that user's consultations. It then checks the rows, the
 * answered marker, and what a tap does for each answer state. The second half opens
 * RenMinTiaoJieActivity, which reuses the same list and button ids, and checks that its taps and
 * write button carry their own ids and type.
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Both consulting lists show the user's consultations; taps by answer state; the write button. */
public class FaLvZiXunActivityTest extends AppTestBase {

    @Test
    public void consultingListsOfTheUser() {
        loginAs("10001", "Abc@1234");
        Activity law = Robolectric.buildActivity(FaLvZiXunActivity.class).setup().get();
        RecyclerView rv = law.findViewById(R.id.rv_falvfagui);
        // The rows are filled after an asynchronous load, so the test polls until both are laid
        // out before reading them.
        waitFor(() -> rv.getChildCount() == 2);
        // The query carries solveType=1 and the logged-in work number, which shows this list
        // filters by both.
        assertTrue(BackendServer.requests().stream().anyMatch(r -> r[0].equals("/api/app/getConsultingList?solveType=1&number=10001")));
        assertEquals(" | 劳动争议 | 加班费应如何计算？ | 2024-05-20 14:00:00", texts(rv.getChildAt(0)));
        // Row 0 has no reply, so its answered marker stays hidden.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_yihuifu).getVisibility());
        assertEquals(" | 交通事故 | 下班途中发生交通事故，能否认定工伤？ | 2024-05-10 09:30:00", texts(rv.getChildAt(1)));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.iv_yihuifu).getVisibility());
        // An unanswered row starts no activity, so tap returns null and only a toast appears.
        assertNull(LawActivityTest.tap(law, rv.getChildAt(0)));
        assertEquals("咨询暂未答复", ShadowToast.getTextOfLatestToast());
        // An answered row opens the detail screen and passes the row's id as a string extra.
        Intent detail = LawActivityTest.tap(law, rv.getChildAt(1));
        assertEquals(ZiXunActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("consultingId"));
        // The write button passes type "1" here, while the mediation list below passes "2";
        // LiuYanActivity titles the form from this extra.
        Intent write = LawActivityTest.tap(law, law.findViewById(R.id.iv_zixun));
        assertEquals(LiuYanActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("1", write.getStringExtra("type"));

        Activity people = Robolectric.buildActivity(RenMinTiaoJieActivity.class).setup().get();
        RecyclerView rv2 = people.findViewById(R.id.rv_falvfagui);
        // The mediation list holds a single consultation for this user, with id "3".
        waitFor(() -> rv2.getChildCount() == 1);
        assertEquals(" | 合同纠纷 | 家属购房合同纠纷如何调解？ | 2024-05-22 10:15:00", texts(rv2.getChildAt(0)));
        assertEquals("3", LawActivityTest.tap(people, rv2.getChildAt(0)).getStringExtra("consultingId"));
        assertEquals("2", LawActivityTest.tap(people, people.findViewById(R.id.iv_zixun)).getStringExtra("type"));
    }
}
