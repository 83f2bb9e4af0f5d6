/*
 * Picks the app's external pictures directory, or internal files/img when that is unavailable, and
 * creates it if missing. It then returns a not-yet-created file named by the current milliseconds.
 */
package nordano.zhx.jinan.bushome.module.html.help;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {

    /**
     * 拍照用的新图片文件（尚未创建），放在应用自己的图片目录
     */
    public static File getImgFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "img");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: a clock value of 12345 gives IMG_12345.jpg.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
