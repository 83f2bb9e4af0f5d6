/*
 * Checks the consultation detail screen and its feedback on leaving. open builds the detail for an
 * id and waits until the content loads, and labels joins the type label and the subject label.
 * feedback presses back, then answers each dialog that follows and collects the dialog texts.
 * sentOnceThenCloses waits for the screen's isBack flag and checks that exactly one update request
 * carried the expected answers. A second back must then close the screen. The last test saves
 * consultations through the API to cover more type and subject labels.
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.stream.Collectors;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame_WXZ;
import nordano.zhx.jinan.bushome.module.law.bean.PostLiuYanBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Consulting detail labels, and the feedback flows sending the feedback once. */
public class ZiXunActivityTest extends AppTestBase {

    static ZiXunActivity open(String id) {
        ZiXunActivity detail = Robolectric.buildActivity(ZiXunActivity.class, new Intent().putExtra("consultingId", id)).setup().get();
        // The content view fills only after the detail request returns, so an empty text means the
        // screen is still loading.
        waitFor(() -> LiuYanActivityTest.text(detail, R.id.tv_neirong).length() > 0);
        return detail;
    }

    static String labels(Activity detail) {
        return LiuYanActivityTest.text(detail, R.id.tv_xiangqing_type) + "/" + LiuYanActivityTest.text(detail, R.id.tv_zhuti);
    }

    /** Back, then the given rows tapped in the dialogs that follow; returns their texts. */
    static String feedback(ZiXunActivity detail, int... rows) {
        detail.findViewById(R.id.iv_back).performClick();
        // The first back opens the feedback dialog instead of closing the screen.
        assertFalse(detail.isFinishing());
        StringBuilder shown = new StringBuilder();
        for (int row : rows) {
            // Each answer opens the next dialog, so the latest dialog is always the one to answer.
            Dialog dialog = ShadowDialog.getLatestDialog();
            shown.append(texts(dialog.getWindow().getDecorView()));
            dialog.findViewById(row).performClick();
            assertFalse(dialog.isShowing());
        }
        return shown.toString();
    }

    static void sentOnceThenCloses(ZiXunActivity detail, String id, String helpful, String service) {
        waitFor(() -> detail.isBack);
        assertEquals("[{\"consultingId\":\"" + id + "\",\"isHelpful\":\"" + helpful + "\",\"needLawService\":\"" + service + "\"}]",
                BackendServer.requests().stream().filter(r -> r[0].equals("/api/app/update")).map(r -> r[1]).collect(Collectors.toList()).toString());
        detail.findViewById(R.id.iv_back).performClick();
        // Once the feedback is recorded, back closes the screen without asking again.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void answeredConsultationAndFeedback() {
        loginAs("10001", "Abc@1234");
        Activity list = Robolectric.buildActivity(FaLvZiXunActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_falvfagui);
        waitFor(() -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        ZiXunActivity detail = (ZiXunActivity) startNext(list);
        waitFor(() -> LiuYanActivityTest.text(detail, R.id.tv_dafu).length() > 0);
        assertEquals("交通事故/本人", labels(detail));
        assertTrue(texts(detail.getWindow().getDecorView()).endsWith("能否认定工伤？ | 答复 | 非本人主要责任的下班途中交通事故可以申请工伤认定，请保存事故认定书。"));
        // Not helpful, then needs service, then acknowledge, which is sent as isHelpful "0" and
        // needLawService "1".
        String shown = feedback(detail, R.id.ll_wu, R.id.ll_you, R.id.ll_you);
        assertTrue(shown, shown.matches(".*法律咨询对您是否有帮助.*是否需要进一步的法律服务.*已记录您的需求.*"));
        sentOnceThenCloses(detail, "1", "0", "1");
    }

    @Test
    public void otherFlowsAndDirectClose() {
        // This test does not log in; the detail screen loads by id alone.
        ZiXunActivity mediation = open("3");
        // For mediation id "3", ll_wu then ll_you gives isHelpful "0" and needLawService "0".
        assertTrue(feedback(mediation, R.id.ll_wu, R.id.ll_you).matches(".*人民调解对您是否有帮助.*继续跟进调解.*"));
        sentOnceThenCloses(mediation, "3", "0", "0");
        // Clearing the recorded requests lets the next single-update check see only the next flow.
        BackendServer.reset();
        ZiXunActivity helped = open("1");
        // Helpful takes two dialogs, the answer and a thanks dialog, and is sent as "1","0".
        assertTrue(feedback(helped, R.id.ll_you, R.id.ll_you).endsWith("有帮助 | 感谢您的反馈！ | 确定"));
        sentOnceThenCloses(helped, "1", "1", "0");
        BackendServer.reset();
        ZiXunActivity noService = open("1");
        // Not helpful, then no further service, then acknowledge, is sent as "0","0".
        assertTrue(feedback(noService, R.id.ll_wu, R.id.ll_wu, R.id.ll_you).endsWith("需要 | 感谢您的反馈！ | 确定"));
        sentOnceThenCloses(noService, "1", "0", "0");

        ZiXunActivity given = open("4");
        Dialog last = ShadowDialog.getLatestDialog();
        given.findViewById(R.id.iv_back).performClick();
        // For id "4", back closes at once and no new dialog appears.
        assertTrue(given.isFinishing() && last == ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void typeAndPersonLabels() {
        loginAs("10001", "Abc@1234");
        // The first letter of each code is the consulting type and the rest is the person type, so
        // "C3" saves type C with person 3.
        for (String kind : new String[]{"B2", "C3", "F4"}) {
            PostLiuYanBean bean = new PostLiuYanBean();
            bean.setSolveType("1");
            bean.setConsultingType(kind.substring(0, 1));
            bean.setConsultingPersonType(kind.substring(1));
            bean.setConsultingContent(kind);
            // blockingFirst waits for each save to finish before the list is opened.
            RetrofitFrame_WXZ.getInstance().initRetrofit_WZX().Save("test", BusCache.token, bean).blockingFirst();
        }
        Activity list = Robolectric.buildActivity(FaLvZiXunActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_falvfagui);
        waitFor(() -> rv.getChildCount() == 5);
        String rows = "";
        for (int r = 0; r < 5; r++) {
            // Each row text starts with " | ", so index 0 after the split is empty and index 1 is
            // the type label.
            rows += texts(rv.getChildAt(r)).split(" \\| ")[1] + " ";
        }
        // Newest first: the three saves in reverse order, then the two stored rows.
        assertEquals("其他类别 健康权纠纷 客伤事故 劳动争议 交通事故 ", rows);
        // The saves received ids 5, 6 and 7 in the order B2, C3, F4.
        assertEquals("客伤事故/配偶", labels(open("5")));
        assertEquals("健康权纠纷/直系亲属", labels(open("6")));
        assertEquals("其他类别/朋友及其他", labels(open("7")));
    }
}
