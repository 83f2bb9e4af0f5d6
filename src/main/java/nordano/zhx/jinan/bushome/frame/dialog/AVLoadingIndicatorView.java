/*
 * Shows and hides one loading dialog, shared by the whole app, that holds an animated indicator
 * from the com.wang.avi library. The dialog and its indicator sit in static fields, so every
 * screen works on the same instance. A show call made while that dialog is visible just returns
 * it. The cancel call stops the indicator before it cancels the dialog, and isShow reports whether
 * that shared dialog is visible.
 */
package nordano.zhx.jinan.bushome.frame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import nordano.zhx.jinan.bushome.R;

public class AVLoadingIndicatorView {
    /**
     * Holds the last dialog built; cancelling does not clear it, so isShow reports false
     * afterwards instead of finding null.
     */
    private static Dialog mLoadingDialog;
    private static com.wang.avi.AVLoadingIndicatorView mIndicatorView;

    /**
     * touchShow decides whether the back key can cancel the dialog; taps outside it never do.
     */
    public static Dialog showDialogForLoading(Context context, String showText, boolean touchShow) {
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing())
            return mLoadingDialog;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view

        mIndicatorView = v.findViewById(R.id.avi);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog

        mLoadingDialog.setCancelable(touchShow);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.show();
        mIndicatorView.show();
        return mLoadingDialog;
    }

    public static Dialog showDialogForLoading(Context context, Activity myActivity) {
        // A finishing activity gets back whatever dialog was stored before, which may be null or
        // hidden, and no new dialog is shown.
        if (myActivity.isFinishing())
            return mLoadingDialog;

        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            return mLoadingDialog;

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view

        mIndicatorView = v.findViewById(R.id.avi);
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog

        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.show();
        mIndicatorView.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading(Activity mActivity) {
        // Once the activity is destroyed this does nothing, and the dialog is left as it is.
        if (!mActivity.isDestroyed())
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                // The indicator is stopped first so its animation halts together with the dialog.
                mIndicatorView.hide();

                mLoadingDialog.cancel();
            }
    }

    public static boolean isShow() {
        if (mLoadingDialog != null) return  mLoadingDialog.isShowing();
        else
            return false;
    }
}
