/*
 * Drives the QR scan screen through its album path. png writes a 300x300 picture file, with or
 * without a QR code, and pick answers the screen's pending content request with it, then drains
 * the main looper so the screen handles the result. A decoded picture must finish the screen with
 * the text and the caller's code. A blank one must keep the screen open with a retry message, and
 * cancelling the next pick must end it with RESULT_CANCELED.
 */
package nordano.zhx.jinan.bushome.module.meinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ActivityScanerCodeTest extends AppTestBase {

    /** A PNG of 300x300 white pixels, with the QR code of the text drawn in black when it is given. */
    private static Uri png(String text) throws Exception {
        // Pixels are row-major: index i is column i % 300 and row i / 300, so i = 301 reads matrix
        // cell (1, 1).
        int[] px = new int[300 * 300];
        // The matrix is asked for at the picture's full size, so each pixel reads one cell with no
        // scaling; a null text leaves m null and the picture all white.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int i = 0; i < px.length; i++) {
            px[i] = m != null && m.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        }
        File f = File.createTempFile("scan", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    private static void pick(Activity scan, int result, Intent data) {
        // Checks that the screen asked for any image through GET_CONTENT before feeding back the
        // answer; with no pending request, reading .intent fails.
        Intent asked = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("image/*", asked.getType());
        shadowOf(scan).receiveResult(asked, result, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumImageWithQrCodeComesBackWithTheCallersCode() throws Exception {
        // The expected result copies the caller's "code" extra unchanged next to the decoded text.
        Intent start = new Intent().putExtra("code", "scanQr-7");
        Activity scan = Robolectric.buildActivity(ActivityScanerCode.class, start).setup().get();
        pick(scan, Activity.RESULT_OK, new Intent().setData(png("busPlusCheckUpHospital1001")));
        ShadowActivity s = shadowOf(scan);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("busPlusCheckUpHospital1001", s.getResultIntent().getStringExtra("ResultQRCode"));
        assertEquals("scanQr-7", s.getResultIntent().getStringExtra("code"));
    }

    @Test
    public void imageWithoutQrCodeStaysAndPicksAgainWhileCancelIsNoResult() throws Exception {
        Activity scan = Robolectric.buildActivity(ActivityScanerCode.class).setup().get();
        pick(scan, Activity.RESULT_OK, new Intent().setData(png(null)));
        assertFalse(scan.isFinishing());
        // The retry text ("no QR code recognised, please choose again") must appear both in the
        // state label and as a toast.
        assertEquals("未识别到二维码，请重新选择", ((TextView) scan.findViewById(R.id.tv_scan_state)).getText().toString());
        assertTrue(ShadowToast.showedToast("未识别到二维码，请重新选择"));
        // The album button starts a new pick, which the next pick call consumes.
        scan.findViewById(R.id.bt_scan_album).performClick();
        pick(scan, Activity.RESULT_CANCELED, null);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
