/*
 * A static helper that wraps Toast.makeText with no styling or state, so duration takes
 * Toast.LENGTH_SHORT or LENGTH_LONG directly.
 */
package nordano.zhx.jinan.bushome.frame;

import android.content.Context;
import android.widget.Toast;

public class RxToast {

    /**
     * 普通样式的Toast；调用方自己 show()
     */
    public static Toast normal(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
