/*
 * Exercises NormalHtmlActivity, the app's in-page web host. The header is shown or hidden by the
 * showTitle and oa extras and the zhuangtai query. The WebViewClient sends non-http links out and
 * keeps http links in the WebView, and JavaScript alert, confirm and prompt become app dialogs.
 * The page's bridge calls, made through the js helper from StudyHtmlFragmentTest, start activities
 * or change the header, and scan results return to the page. open builds the activity, and find
 * and answerDialog act on the most recently shown dialog.
 */
package nordano.zhx.jinan.bushome.module.html;

import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.js;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.checkWebPage;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.live.LiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowToast;

public class NormalHtmlActivityTest extends AppTestBase {

    /**
     * Extras are read as key then value pairs. An odd count makes extras[i + 1] run past the end
     * and throw ArrayIndexOutOfBoundsException.
     */
    private static NormalHtmlActivity open(String html, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalHtmlActivity.class).putExtra("html", html);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(NormalHtmlActivity.class, intent).setup().get();
    }

    /** The first view under the root that matches (a dialog's button or field). */
    private static View find(View root, Predicate<View> which) {
        // The search is depth-first in child order. The loop runs only while root itself does not
        // match, so a matching root is returned without visiting its children. Otherwise the first
        // matching descendant wins.
        for (int i = 0; !which.test(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        // root is tested again here because the loop also ends when root matched. The result is
        // null when nothing in the tree matches.
        return which.test(root) ? root : null;
    }

    /**
     * The dialog text is captured before the click because the dialog is dismissed by it. Idling
     * the main looper lets the dismissal run before isShowing is checked. If no TextView's text
     * equals button exactly, find returns null and performClick throws NullPointerException.
     */
    public static String answerDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && button.equals(((TextView) v).getText().toString())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return shown;
    }

    private static String shownOf(Activity act, int id) {
        View view = act.findViewById(id);
        // Returns the text for a visible TextView, "shown" for any other visible view and "" for
        // an invisible or gone one. Joining two results therefore gives "" only when both views
        // are hidden.
        return view.getVisibility() == View.VISIBLE ? (view instanceof TextView ? ((TextView) view).getText().toString() : "shown") : "";
    }

    @Test
    public void webPageOpensLinksAnswersItsDialogsAndHeaderButton() {
        // This version code comes back later in the javascript:androidGjjInit(21) call that is
        // loaded after a page finishes.
        BusCache.versionCode = 21;
        // The title is empty and showTitle is "unShow", yet with zhuangtai=1 in the URL the
        // ordinary header rl_all is still visible.
        NormalHtmlActivity act = open("http://127.0.0.1/page/notice?zhuangtai=1", "title", "", "showTitle", "unShow");
        android.webkit.WebView fw = web(act.getWindow().getDecorView());
        assertEquals("shown", shownOf(act, R.id.rl_all));
        assertTrue(Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Activities started during setup are dropped, so the link checks below see only their own
        // intents.
        shadowOf(act).clearNextStartedActivities();
        WebChromeClient chrome = shadowOf(fw).getWebChromeClient();
        // The title passed in was empty, so the header takes the title the page reports.
        chrome.onReceivedTitle(fw, "通知公告");
        assertEquals("通知公告", shownOf(act, R.id.tv_title));

        WebViewClient client = shadowOf(fw).getWebViewClient();
        // Each non-http scheme link is consumed (the call returns true) and becomes an ACTION_VIEW
        // intent carrying the same Uri.
        for (String link : new String[]{"tel:96166", "alipays://platformapi/startapp?appId=20000067", "weixin://wap/pay?prepayid=wx1"}) {
            assertTrue(client.shouldOverrideUrlLoading(fw, link));
            Intent out = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(Uri.parse(link), out.getData());
        }
        // An http link is also consumed, but it is loaded in the same WebView and starts no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(fw, "http://127.0.0.1/page/notice/2"));
        assertEquals("http://127.0.0.1/page/notice/2", shadowOf(fw).getLastLoadedUrl());
        assertNull(shadowOf(act).getNextStartedActivity());
        client.onPageFinished(fw, "http://127.0.0.1/page/notice/2");
        assertEquals("javascript:androidGjjInit(21)", shadowOf(fw).getLastLoadedUrl());

        List<String> answers = new ArrayList<>();
        // The receiver records "true" or "false" and, for a prompt, ":" plus the typed text. The
        // cancelled confirm adds no entry here, so its cancel is checked through ShadowJsResult
        // instead, and the list ends as ["true", "true:李四"].
        JsResult.ResultReceiver page = r -> answers.add(r.getResult() + (r instanceof JsPromptResult ? ":" + ((JsPromptResult) r).getStringResult() : ""));
        chrome.onJsAlert(fw, "", "已保存", new JsResult(page));
        assertTrue(answerDialog("确定").contains("已保存"));
        JsResult confirm = new JsResult(page);
        chrome.onJsConfirm(fw, "", "确认删除？", confirm);
        assertTrue(answerDialog("取消").contains("确认删除？"));
        assertTrue(((ShadowJsResult) Shadow.extract(confirm)).wasCancelled());
        chrome.onJsPrompt(fw, "", "姓名", "", new JsPromptResult(page));
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText("李四");
        answerDialog("确定");
        assertEquals(Arrays.asList("true", "true:李四"), answers);

        // Plain text shows the text button and hides the image button. Clicking that button loads
        // the page's RightButtonClicked callback.
        js(fw, "AddHeaderRightButton", "分享");
        // The header change is visible only after the main looper has run the queued work, which
        // is why each bridge call is followed by an idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", shownOf(act, R.id.iv_change_webview));
        assertEquals("分享", shownOf(act, R.id.tv_change_webview));
        act.findViewById(R.id.tv_change_webview).performClick();
        assertEquals("javascript:GongJiaoJia.RightButtonClicked()", shadowOf(fw).getLastLoadedUrl());
        // An http argument shows the image button instead of the text one, and an empty argument
        // hides both.
        js(fw, "AddHeaderRightButton", "http://127.0.0.1/img/share.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shown", shownOf(act, R.id.iv_change_webview));
        assertEquals("", shownOf(act, R.id.tv_change_webview));
        js(fw, "AddHeaderRightButton", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", shownOf(act, R.id.iv_change_webview) + shownOf(act, R.id.tv_change_webview));

        // Back goes to the previous page while the WebView reports history, and finishes the
        // activity once it does not. A full-progress event is fired after each history change,
        // before the key is sent.
        shadowOf(fw).setCanGoBack(true);
        chrome.onProgressChanged(fw, 100);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(fw).getGoBackInvocations());
        assertFalse(act.isFinishing());
        shadowOf(fw).setCanGoBack(false);
        chrome.onProgressChanged(fw, 100);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }

    @Test
    public void titleBarFollowsShowTitleZhuangtaiAndOa() {
        // With showTitle "show" and a title, the title text appears. oa "1" shows the OA title bar
        // and hides the white back icon.
        NormalHtmlActivity act = open("http://127.0.0.1/page/a", "title", "食堂", "showTitle", "show", "oa", "1");
        assertEquals("食堂", shownOf(act, R.id.tv_title));
        assertEquals("shown", shownOf(act, R.id.ll_oa_title));
        assertEquals("", shownOf(act, R.id.iv_back_white));
        // zhuangtai=0 hides both title bars and shows only the white back icon.
        act = open("http://127.0.0.1/page/a?zhuangtai=0", "showTitle", "show");
        assertEquals("", shownOf(act, R.id.rl_all) + shownOf(act, R.id.ll_oa_title));
        assertEquals("shown", shownOf(act, R.id.iv_back_white));
        // oa "0" keeps the ordinary bar and hides the OA bar.
        act = open("http://127.0.0.1/page/a", "oa", "0");
        assertEquals("shown", shownOf(act, R.id.rl_all));
        assertEquals("", shownOf(act, R.id.ll_oa_title));
    }

    @Test
    public void bridgeCallsReachTheirEffects() {
        // The bridge test logs in and sets the user agent before opening the page, so the page is
        // built with both in place.
        loginAs("10001", "Abc@1234");
        BusCache.userAgent = "GJJAndroid/21 test";
        NormalHtmlActivity act = open("http://127.0.0.1/page/oa");
        checkWebPage(act, act.getWindow().getDecorView(), "http://127.0.0.1/page/oa", true);
        android.webkit.WebView fw = web(act.getWindow().getDecorView());
        ShadowActivity out = shadowOf(act);
        // Activities started during setup are cleared, so each bridge call below is checked
        // against only its own intent.
        out.clearNextStartedActivities();

        js(fw, "OpenWebview", "http://127.0.0.1/page/b", false);
        Intent next = out.getNextStartedActivity();
        assertEquals(NormalHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/b", next.getStringExtra("html"));
        // OpenExplorer returns false and hands the URL to an outside ACTION_VIEW intent.
        assertFalse((boolean) js(fw, "OpenExplorer", "http://127.0.0.1/page/c", false));
        assertEquals(Uri.parse("http://127.0.0.1/page/c"), out.getNextStartedActivity().getData());
        // For a package that is not installed, OpenApp returns false and starts nothing.
        assertFalse((boolean) js(fw, "OpenApp", "com.example.none", "示例", 1, false));
        assertNull(out.getNextStartedActivity());
        js(fw, "OpenLiveStream", 1, "room1");
        assertEquals(LiveActivity.class.getName(), out.getNextStartedActivity().getComponent().getClassName());
        // getFile passes the file URL to an outside viewer.
        js(fw, "getFile", "http://127.0.0.1/apk/a.zip", "zip", "a");
        assertEquals(Uri.parse("http://127.0.0.1/apk/a.zip"), out.getNextStartedActivity().getData());

        // ToAndroidFile chooses by its type argument. pdf only shows the unsupported-format toast,
        // png opens ImgActivity and mp4 opens OAlHtmlActivity, each with the URL and the name as
        // title. txt goes to an outside viewer.
        js(fw, "ToAndroidFile", "http://127.0.0.1/apk/a.pdf", "pdf", "制度");
        assertEquals("暂不支持此格式预览", ShadowToast.getTextOfLatestToast());
        assertNull(out.getNextStartedActivity());
        js(fw, "ToAndroidFile", "http://127.0.0.1/img/a.png", "png", "照片");
        next = out.getNextStartedActivity();
        assertEquals(ImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/img/a.png|照片", next.getStringExtra("img") + "|" + next.getStringExtra("title"));
        js(fw, "ToAndroidFile", "http://127.0.0.1/apk/a.mp4", "mp4", "视频");
        next = out.getNextStartedActivity();
        assertEquals(OAlHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/apk/a.mp4|视频", next.getStringExtra("html") + "|" + next.getStringExtra("title"));
        js(fw, "ToAndroidFile", "http://127.0.0.1/apk/a.txt", "txt", "说明");
        assertEquals(Uri.parse("http://127.0.0.1/apk/a.txt"), out.getNextStartedActivity().getData());

        assertFalse(act.isFinishing());
        // CloseWebView finishes the hosting activity.
        js(fw, "CloseWebView");
        assertTrue(act.isFinishing());
    }

    @Test
    public void scanResultGoesToTheUrlOrTheCallbackOrIsRefused() {
        NormalHtmlActivity act = open("http://127.0.0.1/page/scan");
        android.webkit.WebView fw = web(act.getWindow().getDecorView());
        // Each row holds the scanned text, the "code" extra returned with it and the expected
        // effect. In the first row, the text after '#' (U1) is appended with '=' to the URL given
        // to scanQr and that page is loaded. In the second row, other text is quoted into a
        // scanCodeCallback call. In the third, a foreign URL with no code is refused, so the last
        // evaluated script stays the previous callback.
        String[][] results = {{"http://127.0.0.1/apk/jnszgj.apk#U1", "x", "http://127.0.0.1/page/bind?uid=U1"},
                {"签到 '3号门'", "x", "scanCodeCallback(\"签到 '3号门'\")"},
                {"https://other.example/q", null, "scanCodeCallback(\"签到 '3号门'\")"}};
        for (String[] r : results) {
            js(fw, "scanQr", "http://127.0.0.1/page/bind?uid");
            ShadowActivity.IntentForResult scan = shadowOf(act).getNextStartedActivityForResult();
            // The scan screen receives the URL given to scanQr in its "code" extra.
            assertEquals("http://127.0.0.1/page/bind?uid", scan.intent.getStringExtra("code"));
            shadowOf(act).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ResultQRCode", r[0]).putExtra("code", r[1]));
            // Expected effects that start with "http" are compared with the last loaded URL, and
            // the rest with the last evaluated JavaScript.
            assertEquals(r[2], r[2].startsWith("http") ? shadowOf(fw).getLastLoadedUrl() : shadowOf(fw).getLastEvaluatedJavascript());
        }
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        js(fw, "scanQr", "http://127.0.0.1/page/other");
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled scan adds no toast and runs no callback. The single toast counted is the
        // refusal of the third row.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("scanCodeCallback(\"签到 '3号门'\")", shadowOf(fw).getLastEvaluatedJavascript());
    }
}
