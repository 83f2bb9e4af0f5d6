/*
 * Tests the home tab of MainActivity against BackendServer data. It covers the visible lists,
 * marquee and banner rotation, and which screen each tile, banner or marquee item opens. It also
 * covers routing of scanned codes, the update prompt through download to the install intent, and
 * JumpHelp's mapping of module codes to activities. Each test logs in and builds the activity
 * through home(), and tapped() reads the intents that activity started.
 */
package nordano.zhx.jinan.bushome.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.king.app.updater.service.DownloadService;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import java.time.Duration;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.hesuan.HeSuanActivity;
import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;
import nordano.zhx.jinan.bushome.module.hospital.HospitalActivity;
import nordano.zhx.jinan.bushome.module.hospital.HospitalCancleCodeActivity;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.im.IMActivity;
import nordano.zhx.jinan.bushome.module.law.AnLiXueXiActivity;
import nordano.zhx.jinan.bushome.module.law.FaLvFaGuiActivity;
import nordano.zhx.jinan.bushome.module.law.FaLvZiXunActivity;
import nordano.zhx.jinan.bushome.module.law.JiTuanXinWenActivity;
import nordano.zhx.jinan.bushome.module.law.LawActivity;
import nordano.zhx.jinan.bushome.module.law.PuFaWeiKeActivity;
import nordano.zhx.jinan.bushome.module.law.RenMinTiaoJieActivity;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.module.station.StationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTestBase {

    /**
     * Set by home() and read by tapped(), so home() must run before any tap.
     */
    private MainActivity m;

    /**
     * Logs in first so BusCache holds a token for the home request, then waits until the function
     * list has its labels.
     */
    private MainActivity home() {
        loginAs("10001", "Abc@1234");
        m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(m.findViewById(R.id.rv_home_icon)).contains("公司简介"));
        return m;
    }

    private String tap(View item) {
        item.performClick();
        return tapped();
    }

    /**
     * Idles so that clicks handled through the looper get to start their activity. It then takes
     * the next started intent and returns its class name, or null when nothing was started.
     */
    private String tapped() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(m).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homePageShowsSeedContentAndTappedItemOpensItsScreen() {
        // versionCode 0 here, unlike 22 in the update test, gives a run with no update prompt over
        // the home page.
        BusCache.versionCode = 0;
        home();
        RecyclerView master = m.findViewById(R.id.rv_home_diamond);
        assertEquals(" | 体检预约 | 法律服务 | 核酸上传 | 员工手册", texts(master));
        assertEquals(" | 法律法规 | 案例学习 | 集团新闻 | 在线沟通 | 公司简介", texts(m.findViewById(R.id.rv_home_icon)));
        // The 推荐 label is removed so that only the recommended item's own texts are compared.
        assertEquals(" | 2024-06-01 | 安全行车 文明服务 | 雨季行车请注意减速慢行，保持车距。", texts(m.findViewById(R.id.rl_advice)).replace(" | 推荐", ""));

        MarqueeView marquee = m.findViewById(R.id.mv_paomadeng);
        assertEquals("关于开展年度职工体检的通知", ((TextView) marquee.getCurrentView()).getText());
        // The banner's first child is its ViewPager, and the server data gives it two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) m.findViewById(R.id.cb_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Banner images load asynchronously, so the test waits for the first one before advancing
        // time.
        waitFor(() -> ((ImageView) banner.getChildAt(0).findViewById(R.id.iv_banner)).getDrawable() != null);
        // 8.5 s of looper time lets both the marquee and the banner move on once, to the second
        // notice and page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        assertEquals("职工法律服务站正式上线", ((TextView) marquee.getCurrentView()).getText());
        assertEquals(1, banner.getCurrentItem());

        assertEquals(NormalHtmlActivity.class.getName(), tap(marquee.getCurrentView()));
        assertEquals(LawActivity.class.getName(), tap(banner.getChildAt(0)));
        // The fourth master tile opens a NormalHtmlActivity whose WebView, the first child of the
        // webview container, loads page/guide.html from the local server.
        master.getChildAt(3).performClick();
        NormalHtmlActivity page = (NormalHtmlActivity) startNext(m);
        assertTrue(texts(page.getWindow().getDecorView()).contains("员工手册"));
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
        assertEquals(BaseApi.BaseUrl + "page/guide.html", shadowOf(web).getLastLoadedUrl());

        // Fetches the home data again, drops the first banner and the second recommendation, and
        // passes the result to the fragment's getHomePage. The first banner is then the former
        // second one, and it opens NormalHtmlActivity instead of LawActivity.
        HomePageBean again = RetrofitFrame.getInstance().initRetrofit().getHomePage("ua", BusCache.token).blockingFirst();
        again.getResult().getBanner().remove(0);
        again.getResult().getRecommendedList().remove(1);
        ((HomeFragment) ((FragmentPagerAdapter) ((ViewPager) m.findViewById(R.id.vp_main)).getAdapter()).getItem(0)).getHomePage(again);
        assertEquals(NormalHtmlActivity.class.getName(), tap(banner.getChildAt(0)));
    }

    @Test
    public void homeButtonsOpenTheirModules() {
        BusCache.versionCode = 0;
        home();
        RecyclerView master = m.findViewById(R.id.rv_home_diamond), function = m.findViewById(R.id.rv_home_icon);
        // Child positions follow the label order checked in the first test.
        assertEquals(HospitalActivity.class.getName(), tap(master.getChildAt(0)));
        assertEquals(LawActivity.class.getName(), tap(master.getChildAt(1)));
        assertEquals(HeSuanActivity.class.getName(), tap(master.getChildAt(2)));
        assertEquals(FaLvFaGuiActivity.class.getName(), tap(function.getChildAt(0)));
        assertEquals(AnLiXueXiActivity.class.getName(), tap(function.getChildAt(1)));
        assertEquals(JiTuanXinWenActivity.class.getName(), tap(function.getChildAt(2)));
        // The chat tile is followed through startNext, which builds IMActivity, rather than only
        // checking the intent's class name.
        function.getChildAt(3).performClick();
        assertTrue(startNext(m) instanceof IMActivity);
    }

    @Test
    public void scanResultsOpenCheckInAndStation() {
        BusCache.versionCode = 0;
        home();
        String[] codes = {"busPlusCheckUpHospital1001", "http://link.transit.example/station?id=2"};
        String[] shown = {"第一医院体检中心", "火车站北站"};
        // Each code is scanned twice: the first scan is cancelled and must start nothing, and the
        // second returns the code.
        for (int i = 0; i < 2; i++) {
            m.findViewById(R.id.iv_scan).performClick();
            Intent scan = shadowOf(m).getNextStartedActivityForResult().intent;
            assertEquals(ActivityScanerCode.class.getName(), tapped());
            shadowOf(m).receiveResult(scan, Activity.RESULT_CANCELED, null);
            assertNull(tapped());
            m.findViewById(R.id.iv_scan).performClick();
            // Robolectric keeps started-for-result intents in a queue apart from plain started
            // ones. Taking the scanner's plain entry here leaves startNext with the activity that
            // the scan result starts.
            shadowOf(m).getNextStartedActivity();
            shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("ResultQRCode", codes[i]));
            Activity next = startNext(m);
            // A hospital check-up code opens the check-in screen, and a station link opens the
            // station screen. Each screen must then show its place name from the server.
            assertEquals(i == 0 ? HospitalCancleCodeActivity.class : StationActivity.class, next.getClass());
            String text = shown[i];
            // The text is copied into a local so the lambda captures an effectively final value.
            waitFor(() -> texts(next.getWindow().getDecorView()).contains(text));
        }
    }

    @Test
    public void updatePromptDownloadsTheApkToItsFinishToast() {
        // A real DownloadService instance is registered for its component name, so the updater's
        // bindService call is answered by it.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        // versionCode 22, together with a message and an apk address on the local server, makes
        // the prompt appear once home has loaded.
        BusCache.versionCode = 22;
        BusCache.msg_down = "1. 新增法律服务入口";
        BusCache.url_down = BaseApi.BaseUrl + "apk/bushome-22.apk";
        home();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(BusCache.msg_down, ((TextView) prompt.findViewById(R.id.tv_update)).getText().toString());
        prompt.findViewById(R.id.qmui_green).performClick();
        // The finish toast marks the end of the HTTP download.
        waitFor(() -> ShadowToast.showedToast("下载完成"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog is a separate progress dialog. It was shown and, like the prompt, is
        // closed when the download ends.
        assertTrue(progress != prompt && ShadowDialog.getShownDialogs().contains(progress));
        assertFalse(prompt.isShowing() || progress.isShowing());
        // The progress text ends at 100% once the whole file has arrived.
        assertEquals(m.getString(R.string.app_updater_progress_notification_content) + "100%",
                ((TextView) progress.findViewById(R.id.tvProgress)).getText().toString());
        // The last request the server logged is the apk path, so the file really came from the
        // server.
        assertEquals("/apk/bushome-22.apk", BackendServer.requests().get(BackendServer.requests().size() - 1)[0]);
        // After the download, the application starts an install intent with the apk MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void dealJumpRoutesEveryModuleCode() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pair is a module code and the activity class that dealJump should start for it when
        // the third argument is 3.
        Object[][] routes = {{"3", HospitalActivity.class}, {"5", LawActivity.class}, {"6", HeSuanActivity.class}, {"10", IMActivity.class},
                {"30", FaLvFaGuiActivity.class}, {"31", AnLiXueXiActivity.class}, {"32", PuFaWeiKeActivity.class}, {"34", JiTuanXinWenActivity.class},
                {"35", FaLvZiXunActivity.class}, {"36", RenMinTiaoJieActivity.class}};
        for (Object[] r : routes) {
            JumpHelp.dealJump(a, a, 3, (String) r[0], "", false);
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // For code 4 the text after the first underscore becomes the html extra, later underscores
        // included. oa is 1, showTitle is "show", and the title is the given one.
        JumpHelp.dealJump(a, a, 3, "4_http://oa.example/x_y", "OA", true);
        Intent oa = shadowOf(a).getNextStartedActivity();
        assertEquals("http://oa.example/x_y 1 show OA", oa.getStringExtra("html") + " " + oa.getStringExtra("oa") + " "
                + oa.getStringExtra("showTitle") + " " + oa.getStringExtra("title"));
        // Codes without a route start nothing and show no toast. The null intent and the single
        // toast checked below confirm both.
        for (String none : new String[]{"0", "33", "37", "99"}) {
            JumpHelp.dealJump(a, a, 3, none, "", false);
        }
        // With 2 as the third argument, code 3 starts nothing and shows the under-construction
        // toast instead.
        JumpHelp.dealJump(a, a, 2, "3", "", false);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("模块正在建设，敬请期待！", ShadowToast.getTextOfLatestToast());
    }
}
