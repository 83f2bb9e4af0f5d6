/*
 * Checks the main screen's bottom tabs, the route button and the double back press. Each tab click
 * must select its page in the ViewPager, record the index in BusCache.current and show the
 * expected fragment type. The route button opens a web page without changing the page shown. The
 * first back press only warns, and the second closes the screen.
 */
package nordano.zhx.jinan.bushome.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.home.HomeFragment;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.news.NewsHtmlFragment;
import nordano.zhx.jinan.bushome.module.record.RecordFragment;
import nordano.zhx.jinan.bushome.module.study.StudyHtmlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesRouteOpensCanteenPageAndBackTwiceLeaves() {
        loginAs("10001", "Abc@1234");
        BusCache.versionCode = 0;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager vp = m.findViewById(R.id.vp_main);
        // tabs[i], pages[i] and index[i] describe the same tab: the button, its fragment type and
        // its pager position.
        int[] tabs = {R.id.rb_search, R.id.rb_self, R.id.rb_me, R.id.rb_home};
        Class<?>[] pages = {NewsHtmlFragment.class, StudyHtmlFragment.class, RecordFragment.class, HomeFragment.class};
        int[] index = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            m.findViewById(tabs[i]).performClick();
            // The page change is posted to the main thread, so the looper is drained before
            // checking.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index[i]);
            assertEquals(index[i], vp.getCurrentItem());
            assertEquals(index[i], BusCache.current);
            // getItem returns the fragment for that pager position, which must also be visible on
            // screen.
            assertTrue(pages[i].isInstance(page) && page.getView().isShown());
        }

        m.findViewById(R.id.rb_route).performClick();
        // The route button opens a full web activity; the pager stays on the home page, index 0.
        NormalHtmlActivity canteen = (NormalHtmlActivity) startNext(m);
        assertEquals(0, vp.getCurrentItem());
        // NormalHtmlActivity places its WebView as the first child of the webview container.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) canteen.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://www.canteen.example/h5/custom", shadowOf(web).getLastLoadedUrl());
        assertEquals("unShow", canteen.getIntent().getStringExtra("showTitle"));
        // A second route press starts the web activity again.
        m.findViewById(R.id.rb_route).performClick();
        assertEquals(NormalHtmlActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        m.findViewById(R.id.rb_home).performClick();
        m.onBackPressed();
        // The first back press shows the warning toast and leaves the screen open.
        assertEquals("再次点击返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        // A second back press right after the first finishes the activity.
        assertTrue(m.isFinishing());
    }
}
