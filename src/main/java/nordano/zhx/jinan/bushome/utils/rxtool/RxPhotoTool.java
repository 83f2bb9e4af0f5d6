/*
 * Creates an empty JPEG row in the MediaStore and returns its content Uri, which a camera intent
 * can then use as its output target.
 */
package nordano.zhx.jinan.bushome.utils.rxtool;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxPhotoTool {

    /**
     * 在相册里新建一条图片记录，返回拍照保存用的Uri（7.0及以上）
     */
    public static Uri createImagePathUri(Context context) {
        // The name comes from the current time to the second, so two calls in the same second give
        // rows with the same display name.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The external images table is used only while external storage is mounted; otherwise the
        // row goes into the internal table.
        Uri table = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        // ContentResolver.insert can return null when the provider refuses the row, and that null
        // is passed straight back to the caller.
        return context.getContentResolver().insert(table, values);
    }
}
