/*
 * Binds NewsHtmlFragment's five view fields, including the WebView, from a given root view, and
 * clears them on unbind. There is only the two-argument constructor, so the caller must pass the
 * fragment's inflated view. unbind nulls every field and throws if called twice.
 */
package nordano.zhx.jinan.bushome.module.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.R;

public class NewsHtmlFragment_ViewBinding implements Unbinder {
    private NewsHtmlFragment target;

    public NewsHtmlFragment_ViewBinding(NewsHtmlFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is missing or the view has another class, so
        // the layout's WebView must be the TBS class that the fragment declares.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
        target.ll_oa_title = Utils.findRequiredViewAsType(source, R.id.ll_oa_title, "field 'll_oa_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsHtmlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this is null, the fragment's own null checks on webview skip any late callback.
        target.webview = null;
        target.iv_back = null;
        target.rl_all = null;
        target.iv_back_white = null;
        target.ll_oa_title = null;
    }
}
