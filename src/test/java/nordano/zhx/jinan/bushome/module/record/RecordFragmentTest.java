/*
 * Checks the me tab: once the profile has loaded, the name, balance, job line and images must
 * match user 10001. The four record tabs must keep exactly one highlight in step with the
 * ViewPager, whether the page is changed by a tap or set directly. highlighted reads each tab's
 * selected and unselected marks and fails if a pair disagrees.
 */
package nordano.zhx.jinan.bushome.module.record;

import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.mainOnTab;
import static org.junit.Assert.assertEquals;
import static nordano.zhx.jinan.bushome.module.image.ImageActivityTest.shown;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.main.MainActivity;

import org.junit.Test;

public class RecordFragmentTest extends AppTestBase {

    @Test
    public void meTabShowsTheProfileAndHighlightsOneOfFourTabsByTapAndSwipe() {
        MainActivity main = mainOnTab(R.id.rb_me);
        TextView name = main.findViewById(R.id.tv_person_name);
        // The profile arrives asynchronously, so the fields are read only after the name is
        // filled.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张伟", name.getText().toString());
        assertEquals("125", ((TextView) main.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("第一客运公司-驾驶员", ((TextView) main.findViewById(R.id.tv_zhiye)).getText().toString());
        // shown gives the drawable's resource id as text, so the expected ids are turned into
        // strings the same way.
        assertEquals(R.mipmap.person_nan + "", shown(main.findViewById(R.id.qmui_person)));
        assertEquals(R.mipmap.record_tijian + "", shown(main.findViewById(R.id.iv_tijian)));
        assertEquals(R.mipmap.record_weidiaocha + "", shown(main.findViewById(R.id.iv_diaocha)));

        ViewPager pager = main.findViewById(R.id.vp_record);
        assertEquals("0", highlighted(main));
        main.findViewById(R.id.rl_jiankangbiaodan).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("2", highlighted(main));
        // Setting the page directly must also move the highlight, so the highlight has to follow
        // page changes as well as taps.
        pager.setCurrentItem(1);
        assertEquals("1", highlighted(main));
        main.findViewById(R.id.rl_gongzuojilu).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("3", highlighted(main));
    }

    /** Indexes of the shown "selected" tab marks, each shown only with its "unselected" mark hidden. */
    private static String highlighted(MainActivity main) {
        int[][] tabs = {{R.id.rl_changgui_select, R.id.rl_changgui_un}, {R.id.rl_gongzitiao_select, R.id.rl_gongzitiao_un},
                {R.id.rl_jiankangbiaodan_select, R.id.rl_jiankangbiaodan_un}, {R.id.rl_gongzuojilu_select, R.id.rl_gongzuojilu_un}};
        StringBuilder out = new StringBuilder();
        // Appends the index of each lit tab. One highlight gives a single digit such as "2", none
        // gives "" and two give, for example, "02", which the equality checks reject.
        for (int i = 0; i < 4; i++) {
            boolean on = main.findViewById(tabs[i][0]).getVisibility() == View.VISIBLE;
            // A tab's two marks must be in opposite states; both shown or both hidden fails here.
            assertEquals(on, main.findViewById(tabs[i][1]).getVisibility() != View.VISIBLE);
            out.append(on ? i + "" : "");
        }
        return out.toString();
    }
}
