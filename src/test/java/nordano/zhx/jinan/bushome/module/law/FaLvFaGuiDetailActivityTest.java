/*
 * Opens the first news article from JiTuanXinWenActivity and waits for the detail title to load.
 * It checks that the HTML given to loadDataWithBaseURL ends with the article's paragraph after a
 * style block. An https link to another site is consumed by the WebViewClient and becomes an
 * ACTION_VIEW intent. An app-scheme link is still consumed once Robolectric is made to check that
 * a target activity exists.
 */
package nordano.zhx.jinan.bushome.module.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An article opened from a list shows its title and HTML content; its links to other sites open outside. */
public class FaLvFaGuiDetailActivityTest extends AppTestBase {

    @Test
    public void detailShowsTitleAndContent() {
        Activity list = Robolectric.buildActivity(JiTuanXinWenActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_falvfagui);
        waitFor(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        // startNext builds the activity that the row click started.
        Activity detail = startNext(list);
        TextView title = detail.findViewById(R.id.tv_title);
        // The title is filled only after the article loads, so an empty title means the load has
        // not finished yet.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("集团开展安全生产月活动", title.getText().toString());
        // The SDK WebView wraps a platform WebView as its first child, and the shadow is read from
        // that child.
        android.webkit.WebView fw = (android.webkit.WebView) ((WebView) detail.findViewById(R.id.webview)).getChildAt(0);
        String html = shadowOf(fw).getLastLoadDataWithBaseURL().data;
        // The content is appended after the closing style tag, so the body must be the last thing
        // in the loaded data.
        assertTrue(html, html.endsWith("</style><p>集团各单位开展安全生产宣传和应急演练。</p>"));
        WebViewClient client = shadowOf(fw).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(fw, "https://other.example/notary.html"));
        Intent out = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://other.example/notary.html", out.getAction() + " " + out.getDataString());
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing can handle. The link below is still consumed, so no exception escapes
        // shouldOverrideUrlLoading for an app scheme that has no installed handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(fw, "alipays://platformapi/startapp?appId=20000067"));
    }
}
