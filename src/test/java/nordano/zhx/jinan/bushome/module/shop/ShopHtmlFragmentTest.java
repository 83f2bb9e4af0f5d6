/*
 * Hosts the shop web fragment in a bare SwipeBackActivity and runs the shared web checks from
 * StudyHtmlFragmentTest on it. It then checks that the title bar takes the page's title, that back
 * steps the WebView back while it has history, and that the bridge's CloseWebView finishes the
 * host. Last, it checks that a payment started just before the host is destroyed does not break
 * teardown.
 */
package nordano.zhx.jinan.bushome.module.shop;

import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.js;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.openedPageTakesItsTitle;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.checkWebPage;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class ShopHtmlFragmentTest extends AppTestBase {

    @Test
    public void shopPageHostedLikeTheTabPagesRunsItsBridgeAndCloses() throws InterruptedException {
        loginAs("10001", "Abc@1234");
        // The shared checks compare the WebView's user agent to exactly this value.
        BusCache.userAgent = "GJJAndroid/21 test";
        ActivityController<SwipeBackActivity> screen = Robolectric.buildActivity(SwipeBackActivity.class).setup();
        SwipeBackActivity host = screen.get();
        BusCache.shopHtmlFragment = (ShopHtmlFragment) ShopHtmlFragment.getInstance();
        host.loadRootFragment(android.R.id.content, BusCache.shopHtmlFragment, false, false);
        checkWebPage(host, BusCache.shopHtmlFragment.getView(), "http://shop.example/h5/custom", true);
        openedPageTakesItsTitle(host, BusCache.shopHtmlFragment.getView());

        android.webkit.WebView fw = web(BusCache.shopHtmlFragment.getView());
        shadowOf(fw).getWebChromeClient().onReceivedTitle(fw, "积分商城");
        assertEquals("积分商城", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());
        // With history available, the back button must go back one page and keep the host open.
        shadowOf(fw).setCanGoBack(true);
        host.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowOf(fw).getGoBackInvocations());
        assertFalse(host.isFinishing());
        js(fw, "CloseWebView");
        assertTrue(host.isFinishing());

        // a payment answered after the page has closed is dropped
        js(fw, "AliPay", "app_id=1&biz_content=order");
        // The payment answers asynchronously, so the screen is destroyed first; the sleep and the
        // looper drain then let the late answer arrive with no page to receive it.
        screen.pause().stop().destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
