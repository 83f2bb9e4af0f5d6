/*
 * Opens OAlHtmlActivity for a video URL with a title and checks that its own bridge object,
 * OAAndroidToastForJs, is registered under "GongJiaoJia". This bridge behaves differently from
 * NormalHtmlActivity's. OpenWebview opens another OAlHtmlActivity, and ToAndroidFile only answers
 * with toasts. The download text hands the page's own URL to an outside viewer, and CloseWebView
 * finishes the screen.
 */
package nordano.zhx.jinan.bushome.module.html;

import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.js;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.checkWebPage;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OAlHtmlActivityTest extends AppTestBase {

    @Test
    public void oaPageRunsItsOwnBridgeAndDownloadsItsFile() {
        loginAs("10001", "Abc@1234");
        BusCache.userAgent = "GJJAndroid/21 test";
        String html = "http://127.0.0.1/apk/meeting.mp4";
        OAlHtmlActivity act = Robolectric.buildActivity(OAlHtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OAlHtmlActivity.class).putExtra("html", html).putExtra("title", "会议视频")).setup().get();
        android.webkit.WebView fw = web(act.getWindow().getDecorView());
        assertTrue(shadowOf(fw).getJavascriptInterface("GongJiaoJia") instanceof OAAndroidToastForJs);
        assertEquals("会议视频", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        checkWebPage(act, act.getWindow().getDecorView(), html, false);
        // Activities started while the page was set up are dropped, so the next intent read is the
        // one from OpenWebview.
        shadowOf(act).clearNextStartedActivities();

        js(fw, "OpenWebview", "http://127.0.0.1/page/oa2", false);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OAlHtmlActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/oa2", next.getStringExtra("html"));
        // docx gets the unsupported-format toast.
        js(fw, "ToAndroidFile", "http://127.0.0.1/apk/a.docx", "docx", "制度");
        assertEquals("暂不支持此格式预览", ShadowToast.getTextOfLatestToast());
        // Where NormalHtmlActivity opens ImgActivity for a png, this bridge refuses it with a
        // toast about preview being limited to pictures and video.
        js(fw, "ToAndroidFile", "http://127.0.0.1/img/a.png", "png", "照片");
        assertEquals("只有图片和视频才进行下载预览", ShadowToast.getTextOfLatestToast());

        // The download uses the URL from the "html" extra, not any page the WebView has moved on
        // to.
        act.findViewById(R.id.tv_down).performClick();
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(html), next.getData());
        assertFalse(act.isFinishing());
        js(fw, "CloseWebView");
        assertTrue(act.isFinishing());
    }
}
