/*
 * Logs in, then checks the self-test screen. It should show the user's profile line, keep its self
 * and non-self boxes mutually exclusive, and open HeSuanShangChuanActivity when next is tapped.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HeSuanZiCeActivityTest extends AppTestBase {

    @Test
    public void showsTheUserTheTwoBoxesExcludeEachOtherAndNextOpensTheUpload() {
        loginAs("10002", "Xyz#5678");
        Activity a = Robolectric.buildActivity(HeSuanZiCeActivity.class).setup().get();
        assertTrue(texts(a.findViewById(android.R.id.content)).contains(
                "李娜 | 手机号 | 13800000002 | 部门 | 科技公司 | 岗位 | 研发工程师 | 身份证号 | 370102199202022345"));
        CheckBox self = a.findViewById(R.id.check_benren);
        CheckBox other = a.findViewById(R.id.check_feibenren);
        // Clicking the boxes in both orders proves that each one clears the other.
        self.performClick();
        other.performClick();
        assertTrue(other.isChecked());
        assertFalse(self.isChecked());
        self.performClick();
        assertFalse(other.isChecked());
        a.findViewById(R.id.qmui_next).performClick();
        // startNext builds the started activity, so this checks the real type of the upload
        // screen.
        assertTrue(startNext(a) instanceof HeSuanShangChuanActivity);
    }
}
