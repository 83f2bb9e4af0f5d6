/*
 * Checks the consultation form. This covers the prefilled user fields, the post picker dialog, the
 * mutually exclusive check-box groups, the validation toasts and the save request. The helpers
 * click, read and type by view id, and pickPost opens the QMUI post menu and finds the wanted item
 * by walking the dialog's views. The sent helper reads the recorded save requests and checks their
 * JSON fields. The first test runs the whole path from the list to the form and back, and expects
 * the list to reload with the new consultation.
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leaving a consultation: prefill, post dialog, the check-box groups, the checks, the save. */
public class LiuYanActivityTest extends AppTestBase {

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets handlers posted to the main thread, such as toasts and
        // dialogs, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search for the QMUIDialogMenuItemView whose menu index equals which; returns
     * null when no such item exists under v.
     */
    static View postItem(View v, int which) {
        View found = v instanceof QMUIDialogMenuItemView && ((QMUIDialogMenuItemView) v).getMenuIndex() == which ? v : null;
        // The loop stops as soon as a child subtree yields a match, so the first match in child
        // order wins.
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = postItem(((ViewGroup) v).getChildAt(i), which);
        }
        return found;
    }

    static void pickPost(Activity a, int which) {
        click(a, R.id.rl_zixunrengangwei);
        // The post menu is the most recent dialog, and the wanted item is searched from the root
        // of its window.
        postItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), which).performClick();
    }

    /**
     * fields holds key/value pairs in turn, such as "solveType","1", so it must have even length.
     */
    static void sent(String... fields) {
        List<String> saves = BackendServer.requests().stream().filter(r -> r[0].equals("/api/app/save")).map(r -> r[1]).collect(Collectors.toList());
        // Exactly one save request may have been recorded; a second would mean the form submitted
        // twice.
        assertEquals(1, saves.size());
        for (int i = 0; i < fields.length; i += 2) {
            // Each pair must appear as a quoted JSON string field, for example
            // "consultingPost":"B".
            assertTrue(saves.get(0), saves.get(0).contains("\"" + fields[i] + "\":\"" + fields[i + 1] + "\""));
        }
    }

    @Test
    public void validFormIsSavedAndListed() {
        loginAs("10001", "Abc@1234");
        ActivityController<FaLvZiXunActivity> listing = Robolectric.buildActivity(FaLvZiXunActivity.class).setup();
        RecyclerView rv = listing.get().findViewById(R.id.rv_falvfagui);
        waitFor(() -> rv.getChildCount() == 2);
        click(listing.get(), R.id.iv_zixun);
        // Pausing and stopping the list stands for the user leaving it, so the restart below runs
        // its resume path again.
        listing.pause().stop();
        // The form is built from the intent the write button queued, so it receives the type "1"
        // extra.
        Activity form = startNext(listing.get());
        // Title, name, work number and phone are prefilled from the logged-in session.
        assertEquals("法律咨询 张伟 10001 13800000001", text(form, R.id.tv_title) + " " + text(form, R.id.et_zixunren_xingming) + " "
                + text(form, R.id.et_zixunren_gonghao) + " " + text(form, R.id.et_zixunren_dianhua));
        type(form, R.id.et_zixunren_danwei, "第一分公司");
        // Menu index 1 is sent as consultingPost "B" and confirmed by a toast.
        pickPost(form, 1);
        assertEquals("你选择了营运驾驶", ShadowToast.getTextOfLatestToast());
        click(form, R.id.check_laodong);
        click(form, R.id.check_benren);
        type(form, R.id.et_neirong, "夜班补贴如何发放？");
        click(form, R.id.qmui_put);
        waitFor(() -> "咨询成功，请等待回复！".equals(ShadowToast.getTextOfLatestToast()));
        // check_laodong is sent as type "D", check_benren as person type "1", and solveType "1"
        // comes from the list's type extra.
        sent("solveType", "1", "consultingType", "D", "consultingPersonType", "1", "consultingPost", "B", "consultingNumber", "10001",
                "consultingCompany", "第一分公司");
        click(form, R.id.iv_back);
        // Bringing the list back to the foreground reloads it, and the new consultation becomes
        // the third row.
        listing.restart().start().resume();
        waitFor(() -> rv.getChildCount() == 3);
        // Row 0 is the newest, so the entry just saved appears first.
        assertTrue(texts(rv.getChildAt(0)).startsWith(" | 劳动争议 | 夜班补贴如何发放？ | "));
    }

    @Test
    public void checksGroupsPostCodesAndSpouse() {
        loginAs("10001", "Abc@1234");
        // Extra type "2" gives the mediation form and solveType "2".
        Activity form = Robolectric.buildActivity(LiuYanActivity.class, new Intent().putExtra("type", "2")).setup().get();
        assertEquals("人民调解", text(form, R.id.tv_title));
        // A name of only a space counts as missing.
        type(form, R.id.et_zixunren_xingming, " ");
        click(form, R.id.qmui_put);
        for (String t : new String[]{"请填写咨询人姓名", "请选择咨询问题类型", "请选择咨询主体", "请填写咨询内容", "当咨询主主体不是本人时，请填写代咨询人姓名！"}) {
            assertTrue(t, ShadowToast.showedToast(t));
        }
        // One failed submit shows all five messages, not just the first.
        assertEquals(5, ShadowToast.shownToastCount());
        type(form, R.id.et_zixunren_xingming, "张伟");
        type(form, R.id.et_zixunren_danwei, "第二分公司");
        for (int w = 0; w < 4; w++) {
            pickPost(form, w);
            // Each menu index w writes one letter into the post field: 0 gives "A" and 3 gives
            // "D".
            assertEquals("ABCD".substring(w, w + 1), text(form, R.id.et_zixunren_gangwei));
        }
        int[] kinds = {R.id.check_jiaotong, R.id.check_shigu, R.id.check_jiankang, R.id.check_laodong, R.id.check_hetong, R.id.check_qita};
        // The six kind boxes act as one radio group: after clicking kinds[k], only kinds[k] is
        // checked.
        for (int k = 0; k < 6; k++) {
            click(form, kinds[k]);
            for (int o = 0; o < 6; o++) {
                assertEquals(k == o, ((CheckBox) form.findViewById(kinds[o])).isChecked());
            }
        }
        // The subject boxes are exclusive as well; the final click leaves check_zhixiqinshu
        // checked and check_benren cleared.
        CheckBox self = form.findViewById(R.id.check_benren), kin = form.findViewById(R.id.check_zhixiqinshu);
        click(form, R.id.check_zhixiqinshu);
        click(form, R.id.check_benren);
        assertFalse(kin.isChecked());
        click(form, R.id.check_zhixiqinshu);
        assertFalse(self.isChecked());
        type(form, R.id.et_neirong, "父亲的医疗纠纷如何调解？");
        int[] agent = {R.id.et_weituoren_xingming, R.id.et_weituoren_gonghao, R.id.et_weituoren_dianhua, R.id.et_weituoren_danwei};
        for (int id : agent) {
            type(form, id, "张父");
        }
        // Resetting the toast count makes the next assertion count only the toasts from this
        // submit.
        ShadowToast.reset();
        click(form, R.id.qmui_put);
        // With the agent's name, number, phone and unit filled, only the missing agent post is
        // reported.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("当咨询主主体不是本人时，请填写代咨询人岗位！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_weituoren_gangwei, "退休");
        click(form, R.id.qmui_put);
        waitFor(() -> "咨询成功，请等待回复！".equals(ShadowToast.getTextOfLatestToast()));
        // check_qita, the sixth kind, is sent as "F", the relative subject as "3", and the last
        // post picked (index 3) as "D".
        sent("solveType", "2", "consultingType", "F", "consultingPersonType", "3", "consultingPost", "D", "consultingPersonPost", "退休");

        click(form, R.id.check_peiou);
        // Choosing the spouse box clears the relative box before the dialog asks.
        assertFalse(kin.isChecked());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("咨询主体为配偶时，请由本人提交咨询。"));
        ask.findViewById(R.id.ll_wu).performClick();
        // ll_wu only closes the dialog and leaves the form open.
        assertFalse(ask.isShowing() || form.isFinishing());
        click(form, R.id.check_benren);
        click(form, R.id.check_peiou);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_you).performClick();
        // ll_you on the same dialog finishes the form.
        assertTrue(form.isFinishing());
    }
}
