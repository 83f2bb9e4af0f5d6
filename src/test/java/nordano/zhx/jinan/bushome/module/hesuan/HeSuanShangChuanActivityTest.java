/*
 * Walks the upload form from start to submit. It covers picking a photo from the album, the
 * sampling method from a QMUI menu, the time from a dialog, one of two exclusive result boxes, a
 * code from the QR scanner, and a toggle mark. The second test covers the camera path: a
 * permission request, a photo read back through the Uri the activity created, and the toast shown
 * when either pick is cancelled.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.image.ImageActivityTest;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.wxapi.BusConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HeSuanShangChuanActivityTest extends AppTestBase {

    /**
     * A real 40×40 PNG in one colour lets the activity decode an actual image from a file or a
     * stream.
     */
    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Clicking the photo opens the source dialog. The helper checks its title and that item 1 is
     * the album, clicks the given item, and returns the intent started for a result, or null if
     * none was started.
     */
    private static IntentForResult choose(Activity a, int item) {
        a.findViewById(R.id.paizhao).performClick();
        ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("选择", options.getTitle().toString());
        assertEquals("相册", options.getItems()[1].toString());
        options.clickOnItem(item);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Collects QMUIDialogMenuItemView descendants depth first, so list positions match the menu
     * order.
     */
    private static void menuItems(View v, List<View> out) {
        if (v instanceof QMUIDialogMenuItemView) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) menuItems(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void uploadFormTakesPhotoMethodTimeResultCodeMarkAndSubmits() throws Exception {
        Activity a = Robolectric.buildActivity(HeSuanShangChuanActivity.class).setup().get();
        // A temporary file on disk lets the activity load the picked photo by its path.
        File photo = File.createTempFile("album", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), png(Color.RED));
        IntentForResult album = choose(a, 1);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The picked Uri resolves through a RoboCursor whose DATA column holds the file path,
        // which is how the activity gets from an album pick to a file.
        Uri picked = Uri.parse("content://gallery.test/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(a.getContentResolver()).setCursor(picked, cursor);
        // Hands the pick back as a gallery would. The image view should then show the file at that
        // path.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView pic = a.findViewById(R.id.paizhao);
        // The ImageActivityTest helper is expected to yield the shown image's source, so it must
        // equal the picked file's path.
        assertEquals(photo.getPath(), ImageActivityTest.shown(pic));

        a.findViewById(R.id.rl_caiyangfangshi).performClick();
        List<View> items = new ArrayList<>();
        menuItems(ShadowDialog.getLatestDialog().getWindow().getDecorView(), items);
        // Three menu entries are expected, and index 1 is the nasopharyngeal swab option checked
        // below.
        assertEquals(3, items.size());
        items.get(1).performClick();
        // Idles so that the menu's dismissal and the toast posted to the looper run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("鼻咽拭子", ((TextView) a.findViewById(R.id.tv_caiyangfangshi)).getText().toString());
        assertTrue(ShadowToast.showedToast("你选择了鼻咽拭子"));

        a.findViewById(R.id.rl_caiyangshijian).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2022-12-09 12:00:00", ((TextView) a.findViewById(R.id.tv_caiyangshijian)).getText().toString());

        // Clicking one box after the other unchecks the first, and this holds in both orders.
        CheckBox negative = a.findViewById(R.id.check_yinxing);
        CheckBox positive = a.findViewById(R.id.check_yangxing);
        negative.performClick();
        positive.performClick();
        assertFalse(negative.isChecked());
        negative.performClick();
        assertFalse(positive.isChecked());

        a.findViewById(R.id.rl_shijixinxi).performClick();
        // The scanner is started for a result under BusConst.QR_RESULT, and the ResultQRCode extra
        // of the reply fills tv_shijixinxi.
        IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ActivityScanerCode.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(BusConst.QR_RESULT, scan.requestCode);
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ResultQRCode", "AG-2022-0815"));
        assertEquals("AG-2022-0815", ((TextView) a.findViewById(R.id.tv_shijixinxi)).getText().toString());

        // Each click flips the mark between the selected and unselected mipmap.
        ImageView mark = a.findViewById(R.id.iv_yuan);
        mark.performClick();
        // Resource images are compared as their id in text form, hence the + "".
        assertEquals(R.mipmap.xuanzhong + "", ImageActivityTest.shown(mark));
        mark.performClick();
        assertEquals(R.mipmap.xuanzhong_un + "", ImageActivityTest.shown(mark));

        // The success toast is checked right after the click with no waiting, so it appears
        // synchronously.
        a.findViewById(R.id.qmui_next).performClick();
        assertEquals("抗原自测结果提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraNeedsPermissionShowsItsPhotoAndCancelledPicksToast() throws Exception {
        Activity a = Robolectric.buildActivity(HeSuanShangChuanActivity.class).setup().get();
        // The first camera choice, made before permission is granted, must request CAMERA.
        choose(a, 0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Once permission is granted, the same choice starts the capture intent with request code
        // TYPE_CAMERA.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IntentForResult camera = choose(a, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(HeSuanShangChuanActivity.TYPE_CAMERA, camera.requestCode);
        // EXTRA_OUTPUT holds the Uri the activity created for the photo. Registering a stream for
        // that Uri lets the activity read the picture back.
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(a.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(png(Color.BLUE)));
        // The camera result carries no data intent, so the activity has to use the Uri it kept
        // from before.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ImageView pic = a.findViewById(R.id.paizhao);
        assertEquals(out.toString(), ImageActivityTest.shown(pic));

        // A cancelled camera pick and a cancelled album pick each show the same toast. The reset
        // in between makes the second check see a fresh toast.
        shadowOf(a).receiveResult(choose(a, 0).intent, Activity.RESULT_CANCELED, null);
        assertEquals("无法获取数据", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(a).receiveResult(choose(a, 1).intent, Activity.RESULT_CANCELED, null);
        assertEquals("无法获取数据", ShadowToast.getTextOfLatestToast());
    }
}
