/*
 * Lets the user pick an image from the gallery, decodes a QR code from it with ZXing, and returns
 * the text to the caller. Starting the screen opens the picker at once, and the picked Uri goes
 * through onActivityResult to decode. decode scales the image down in loadBitmap, then reports
 * through mScanerListener. Success sets the result and finishes; failure keeps the screen open
 * with the message shown, so the album button can start another pick.
 */
package nordano.zhx.jinan.bushome.module.meinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.meinfo.scaner.BitmapLuminanceSource;
import nordano.zhx.jinan.bushome.module.meinfo.scaner.OnRxScanerListener;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描：从相册选一张图片识别。成功返回 RESULT_OK，extra "ResultQRCode" 为内容，
 * 调用方传入的 "code" 原样带回；返回键或识别失败为 RESULT_CANCELED。
 */
public class ActivityScanerCode extends BaseActivity {

    /**
     * Request code for the gallery pick; onActivityResult ignores every other code.
     */
    public static final int PICK_IMAGE = 1201;
    /**
     * Longest side, in pixels, that loadBitmap keeps the decoded image at or under.
     */
    private static final int MAX_SIDE = 1600;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_scan_state)
    TextView tv_scan_state;

    @BindView(R.id.bt_scan_album)
    Button bt_scan_album;

    /**
     * The one place where decode reports its outcome; both callbacks run on the UI thread, because
     * decode is called from onActivityResult.
     */
    private OnRxScanerListener mScanerListener = new OnRxScanerListener() {
        @Override
        public void onSuccess(String type, Result result) {
            Intent data = new Intent();
            data.putExtra("ResultQRCode", result.getText());
            // The caller's optional "code" extra is copied back unchanged; when it is absent, none
            // is added to the reply.
            String code = getIntent().getStringExtra("code");
            if (code != null) {
                data.putExtra("code", code);
            }
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onFail(String type, String message) {
            // Failure leaves the activity open so the user can retry through bt_scan_album.
            tv_scan_state.setText(message);
            Toast.makeText(ActivityScanerCode.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_scaner_code;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Opens the picker as soon as the views are ready, so the user lands straight in the
        // gallery.
        pickImage();
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> finish());
        bt_scan_album.setOnClickListener(v -> pickImage());
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        //未选图片：按返回处理
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        decode(data.getData());
    }

    private void decode(Uri uri) {
        String type = "picture";
        try {
            Bitmap bitmap = loadBitmap(uri);
            if (bitmap == null) {
                mScanerListener.onFail(type, "图片读取失败，请重新选择");
                return;
            }
            // TRY_HARDER spends more time searching the image, and CHARACTER_SET tells the reader
            // to read byte content as UTF-8.
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // The bitmap is turned into luminance values and binarized before the multi-format
            // reader looks for a code.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
            mScanerListener.onSuccess(type, new MultiFormatReader().decode(binaryBitmap, hints));
        } catch (Exception e) {
            mScanerListener.onFail(type, "未识别到二维码，请重新选择");
        }
    }

    //按比例缩小大图，避免内存不足
    private Bitmap loadBitmap(Uri uri) throws Exception {
        // The first pass decodes bounds only: no pixels are allocated, and only outWidth and
        // outHeight are filled.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side divided by it, using integer division, is
        // at most MAX_SIDE. Example: 4000x3000 gives 4000, then 2000, then 1000, so inSampleSize
        // is 4 and the image loads at about 1000x750. A 3200 side stops at 2, since 1600 is not
        // above the limit.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The stream is opened a second time because the bounds pass consumed the first one.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
