/*
 * Holds the web-page checks shared by the tab and shop tests, and applies them to the study tab.
 * mainOnTab logs in and opens MainActivity on a tab, web finds the platform WebView, and js calls
 * the page's bridge object by reflection. checkWebPage walks one page through its load settings,
 * geolocation by origin, user info on its own pages only, the encoded user payload, payment and
 * scan answers, a cancelled prompt, and links handed to other apps.
 */
package nordano.zhx.jinan.bushome.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivityTest;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class StudyHtmlFragmentTest extends AppTestBase {

    /** MainActivity of the logged-in 10001, on the tab of the given bottom button. */
    public static MainActivity mainOnTab(int button) {
        loginAs("10001", "Abc@1234");
        // The user agent is fixed so that checkWebPage can match it exactly.
        BusCache.userAgent = "GJJAndroid/21 test";
        BusCache.versionCode = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Draining the main looper lets the tab switch and its fragment finish setting up before
        // callers read the view.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The framework WebView inside the screen's X5 WebView. */
    public static android.webkit.WebView web(View screen) {
        // Expects the platform WebView to be the first child of the webview view; any other layout
        // fails the cast.
        return (android.webkit.WebView) ((ViewGroup) screen.findViewById(R.id.webview)).getChildAt(0);
    }

    /** Calls the page's GongJiaoJia bridge by method name, as the page's script does. */
    public static Object js(android.webkit.WebView web, String name, Object... args) {
        Object bridge = shadowOf(web).getJavascriptInterface("GongJiaoJia");
        try {
            for (Method m : bridge.getClass().getMethods()) {
                // Methods are matched by name and argument count only, so the first public match
                // is called; a mismatched argument type surfaces as IllegalArgumentException from
                // invoke.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return m.invoke(bridge, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the bridge method arrives wrapped in
            // InvocationTargetException and becomes a test failure here.
            throw new AssertionError(e);
        }
        throw new AssertionError("no bridge call " + name);
    }

    /** The page's address, settings and user agent, its bridge's user (for the app's own pages only), payment and scan calls answered to the page, a cancelled prompt, and links that no app opens. */
    public static void checkWebPage(Activity host, View screen, String url, boolean pays) {
        android.webkit.WebView fw = web(screen);
        ShadowWebView web = shadowOf(fw);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("GJJAndroid/21 test", fw.getSettings().getUserAgentString());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, fw.getSettings().getMixedContentMode());
        List<Boolean> granted = new ArrayList<>();
        // The page's own origin must be granted geolocation and any other origin refused, in that
        // order.
        for (String origin : new String[]{url, "https://other.example/"}) {
            web.getWebChromeClient().onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> granted.add(allow));
        }
        assertEquals(Arrays.asList(true, false), granted);
        WebViewClient client = web.getWebViewClient();
        // Pages with a WebViewClient are also moved to a foreign url, where GetUserInfo must
        // answer "{}"; moving back to the page's url restores the user read below.
        if (client != null) {
            client.onPageStarted(fw, "https://other.example/a", null);
            assertEquals("{}", js(fw, "GetUserInfo"));
            client.onPageStarted(fw, url, null);
        }
        JsonObject user = new Gson().fromJson((String) js(fw, "GetUserInfo"), JsonObject.class);
        assertEquals("张伟", user.get("name").getAsString());
        assertEquals("10001", user.get("workNo").getAsString());
        assertEquals(BusCache.token, user.get("token").getAsString());

        // The safe variant answers later by loading
        // javascript:GongJiaoJia.<callback>('<payload>'), so the test waits for that url.
        js(fw, "getUserInfoSafe", "app7", "onUser");
        waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:GongJiaoJia.onUser('"));
        // Keeps what lies between (' and '); for example, javascript:GongJiaoJia.onUser('XYZ')
        // gives XYZ.
        String cipher = web.getLastLoadedUrl().replaceAll(".*\\('(.*)'\\)", "$1");
        // The payload is Base64 of UTF-8 JSON carrying the appId passed in and the user's id card
        // number.
        JsonObject safe = new Gson().fromJson(new String(Base64.getDecoder().decode(cipher), StandardCharsets.UTF_8), JsonObject.class);
        assertEquals("app7", safe.get("appId").getAsString());
        assertEquals("370102199001011234", safe.get("idCard").getAsString());

        assertTrue((int) js(fw, "StatusbarHeight") >= 0);
        if (pays) {
            js(fw, "AliPay", "app_id=1&biz_content=order");
            // The page is told the outcome through aliPayResult with '0' for this payment.
            waitFor(() -> "javascript:GongJiaoJia.aliPayResult('0')".equals(web.getLastLoadedUrl()));
        }

        // The scanned text after # is appended after the scan url's bare key: ...bind?device with
        // ...jnszgj.apk#D42 loads ...bind?device=D42.
        js(fw, "scanQr", "http://127.0.0.1/page/bind?device");
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ActivityScanerCode.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("ResultQRCode", "http://127.0.0.1/apk/jnszgj.apk#D42"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/page/bind?device=D42", web.getLastLoadedUrl());

        // The prompt's shadow is read after the dialog's cancel button is pressed, to confirm that
        // the page got a cancel.
        JsPromptResult prompt = new JsPromptResult(r -> { });
        web.getWebChromeClient().onJsPrompt(fw, "", "备注", "", prompt);
        NormalHtmlActivityTest.answerDialog("取消");
        assertTrue(((ShadowJsResult) Shadow.extract(prompt)).wasCancelled());

        // With activity checking on, starting an intent that no app handles fails; OpenExplorer
        // must then answer false, and the alipays link is still reported as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse((boolean) js(fw, "OpenExplorer", "https://other.example/doc", false));
        assertTrue(client == null || client.shouldOverrideUrlLoading(fw, "alipays://platformapi/startapp?appId=20000067"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        if (client != null) {
            // Earlier intents are cleared so that the next one read belongs to this link; the
            // unchanged loaded url shows the link went to another app instead of loading in the
            // WebView.
            shadowOf(host).clearNextStartedActivities();
            String shown = web.getLastLoadedUrl();
            assertTrue(client.shouldOverrideUrlLoading(fw, "https://other.example/a"));
            assertEquals(Uri.parse("https://other.example/a"), shadowOf(host).getNextStartedActivity().getData());
            assertEquals(shown, web.getLastLoadedUrl());
        }
    }

    /** The bridge's OpenWebview starts the web page with the URL alone, and that page shows the title it reports. */
    public static void openedPageTakesItsTitle(Activity host, View screen) {
        js(web(screen), "OpenWebview", "http://127.0.0.1/page/course", false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NormalHtmlActivity.class.getName(), next.getComponent().getClassName());
        // The child page gets the url through its html extra.
        assertEquals("http://127.0.0.1/page/course", next.getStringExtra("html"));
        NormalHtmlActivity page = Robolectric.buildActivity(NormalHtmlActivity.class, next).setup().get();
        android.webkit.WebView fw = web(page.getWindow().getDecorView());
        shadowOf(fw).getWebChromeClient().onReceivedTitle(fw, "课程");
        assertEquals("课程", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Back on the tab page toasts first, and a second back within 1.9 s leaves. */
    public static void leavesOnTheSecondBack(MainActivity main) {
        // Both backs run without advancing the clock, so the second falls well inside the exit
        // window.
        main.onBackPressed();
        assertEquals("再次点击返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void studyTabRunsItsPageBridgeAndLeavesOnTheSecondBack() {
        MainActivity main = mainOnTab(R.id.rb_self);
        // The study page must have loaded this fixed address, and the page handles payment.
        checkWebPage(main, BusCache.studyHtmlFragment.getView(), "http://203.0.113.10/jinanwap/#/train", true);

        openedPageTakesItsTitle(main, BusCache.studyHtmlFragment.getView());
        leavesOnTheSecondBack(main);
    }
}
