/*
 * Bridges a WebView file chooser to the camera or the gallery. The caller stores the page's
 * callback in mUploadCallbackAboveL or mUploadMessage, calls showOptions, and forwards
 * onActivityResult here. One shared instance holds the callbacks and the camera output Uri between
 * launch and result, so the same object must see both. answer hands the Uri to whichever callback
 * is set and then clears it, so each page request is answered at most once.
 */
package nordano.zhx.jinan.bushome.module.html.help;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import nordano.zhx.jinan.bushome.utils.rxtool.RxPhotoTool;

/**
 * 网页 input=file 的拍照/相册选择，结果交回网页的回调（每次只回一次）
 */
public class WebCameraHelper {

    // 与 BusConst.QR_RESULT 不同
    public static final int TYPE_CAMERA = 1101;
    public static final int TYPE_GALLERY = 1102;
    public static final int TYPE_REQUEST_PERMISSION = 1103;

    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public Uri fileUri;

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static WebCameraHelper instance;

    public static WebCameraHelper getInstance() {
        if (instance == null) {
            instance = new WebCameraHelper();
        }
        return instance;
    }

    /**
     * AlertDialog显示“相机”、“相册”，取消时回调空值
     */
    public void showOptions(final Activity act) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // Cancelling answers null, so the page's pending callback is still completed.
        builder.setOnCancelListener(dialog -> answer(null));
        builder.setTitle("选择");
        builder.setItems(new CharSequence[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //没有相机权限时先申请，本次选择回调空值
                    if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Answering null before asking for permission means the user must pick
                        // again after granting; this class has no handler for the permission
                        // result.
                        answer(null);
                        ActivityCompat.requestPermissions(act, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, TYPE_REQUEST_PERMISSION);
                    } else {
                        toCamera(act);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    act.startActivityForResult(intent, TYPE_GALLERY);
                }
            }
        });
        builder.show();
    }

    /**
     * 系统相机
     */
    public void toCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(FileManager.getImgFile(activity.getApplicationContext()));
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = RxPhotoTool.createImagePathUri(activity);
        }
        // fileUri is kept on the instance because the camera result is not read for the image;
        // onActivityResult returns this stored value.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, TYPE_CAMERA);
    }

    /**
     * 只处理自己发出的请求码；成功回传图片Uri，取消回传空值
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes return early and leave the pending callbacks untouched, so the host
        // can route every result here.
        if (requestCode != TYPE_CAMERA && requestCode != TYPE_GALLERY) {
            return;
        }
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            // Camera success yields the stored fileUri; gallery success yields data.getData(), or
            // null when no intent came back. Example: TYPE_GALLERY with RESULT_OK and data null
            // answers null.
            uri = requestCode == TYPE_CAMERA ? fileUri : (data == null ? null : data.getData());
        }
        answer(uri);
    }

    private void answer(Uri uri) {
        if (mUploadCallbackAboveL != null) {
            // Only a non-null uri is wrapped; null is passed through as null.
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Clearing after delivery keeps a later answer from calling the same callback twice.
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }
}
