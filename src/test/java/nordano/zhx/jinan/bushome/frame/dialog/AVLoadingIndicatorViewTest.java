/*
 * Checks that tapping the check-in button shows the loading dialog with its visible avi indicator
 * and label while the request is in flight, then hides it and sets avi to GONE, and that the
 * button text then changes to the signed-in text.
 */
package nordano.zhx.jinan.bushome.frame.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.hospital.HospitalCancleCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AVLoadingIndicatorViewTest extends AppTestBase {

    @Test
    public void loadingShowsDuringTheCheckInRequestAndGoesAfterIt() {
        loginAs("10002", "Xyz#5678");
        // The url extra has the same form as a hospital check-up code read by the scanner.
        Activity a = Robolectric.buildActivity(HospitalCancleCodeActivity.class,
                new Intent().putExtra("url", "busPlusCheckUpHospital1002")).setup().get();
        TextView button = a.findViewById(R.id.qmui_qiandao);
        // Waits until the user's name is on screen and the dialog from loading the page has
        // closed, so the latest dialog after the click is the one the click opened.
        waitFor(() -> texts(a.findViewById(android.R.id.content)).contains("李娜") && !ShadowDialog.getLatestDialog().isShowing());
        button.performClick();
        // This is read straight after the click, before the looper idles, so the request has not
        // yet finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        View avi = loading.findViewById(R.id.avi);
        assertTrue(loading.isShowing() && avi.getVisibility() == View.VISIBLE);
        assertTrue(texts(loading.getWindow().getDecorView()).contains("加载中…"));
        waitFor(() -> !loading.isShowing());
        // Hiding the dialog is not enough; the indicator view itself must end up GONE.
        assertEquals(View.GONE, avi.getVisibility());
        assertEquals("签到成功 退出体检", button.getText().toString());
    }
}
