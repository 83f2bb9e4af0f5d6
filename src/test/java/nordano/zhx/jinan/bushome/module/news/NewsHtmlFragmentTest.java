/*
 * Checks the discover tab's web page, reusing StudyHtmlFragmentTest's helpers for the shared page
 * checks, the title handoff and the double-back exit. The second test opens the page's file
 * chooser three times against one answer list. Picking from the album returns the chosen Uri, and
 * cancelling the dialog answers null. Choosing the camera without permission answers null and
 * requests the permission. Last, the bridge's OpenExplorer opens a browser and finishes the
 * activity.
 */
package nordano.zhx.jinan.bushome.module.news;

import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.js;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.leavesOnTheSecondBack;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.openedPageTakesItsTitle;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.mainOnTab;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.checkWebPage;
import static nordano.zhx.jinan.bushome.module.study.StudyHtmlFragmentTest.web;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewsHtmlFragmentTest extends AppTestBase {

    @Test
    public void discoverTabRunsItsPageBridgeAndLeavesOnTheSecondBack() {
        MainActivity main = mainOnTab(R.id.rb_search);
        // The true argument makes the shared check also run the payment call on this page.
        checkWebPage(main, BusCache.newsHtmlFragment.getView(), NewsHtmlFragment.NEWS_URL, true);
        openedPageTakesItsTitle(main, BusCache.newsHtmlFragment.getView());
        leavesOnTheSecondBack(main);
    }

    /** File upload on the discover page: the album's Uri reaches the page through MainActivity; cancel and no camera permission answer null. */
    @Test
    public void fileChooserOfThePageGetsTheAlbumPictureOrNull() {
        // Both pending-upload callbacks live on the shared singleton, so they are reset so that
        // the first chooser round starts with nothing pending.
        WebCameraHelper.getInstance().mUploadCallbackAboveL = null;
        WebCameraHelper.getInstance().mUploadMessage = null;
        MainActivity main = mainOnTab(R.id.rb_search);
        android.webkit.WebView fw = web(BusCache.newsHtmlFragment.getView());
        List<Uri[]> answers = new ArrayList<>();
        Uri picked = Uri.parse("content://media/external/images/media/7");

        // answers::add stands in for the page's ValueCallback; each round must append exactly one
        // entry, which the indexes and the final size of 3 rely on.
        shadowOf(fw).getWebChromeClient().onShowFileChooser(fw, answers::add, null);
        assertEquals("选择", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Item 1 of the choose dialog is the album, whose result comes back through MainActivity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(WebCameraHelper.TYPE_GALLERY, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        shadowOf(fw).getWebChromeClient().onShowFileChooser(fw, answers::add, null);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // The cancel is handled on the main looper, so it is drained before the null answer is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answers.get(1));

        shadowOf(fw).getWebChromeClient().onShowFileChooser(fw, answers::add, null);
        // Item 0 is the camera; with no camera permission the callback gets null at once and a
        // permission request goes out.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNull(answers.get(2));
        assertEquals(WebCameraHelper.TYPE_REQUEST_PERMISSION, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(3, answers.size());

        // With true as its second argument, OpenExplorer is expected to finish the hosting
        // activity after starting the browser.
        js(fw, "OpenExplorer", "http://news.example/more", true);
        assertEquals(Uri.parse("http://news.example/more"), shadowOf(main).getNextStartedActivity().getData());
        assertTrue(main.isFinishing());
    }
}
