/*
 * A Dialog built from a caller-supplied view and theme, whose window takes the given pixel size.
 */
package nordano.zhx.jinan.bushome.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * 自定义布局的对话框；width/height 为0时保持窗口原大小
 */
public class IsMyDialog extends Dialog {

    public IsMyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only positive values apply, so LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // ignored like 0.
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        // The edited attributes must be written back for the window to use them.
        getWindow().setAttributes(params);
    }
}
