/*
 * Binds NormalHtmlActivity's eight @BindView fields to views found by id, either under the
 * window's decor view or under a given root, and clears them again in unbind. Each lookup throws
 * at once if the id is missing or the view has another type, naming the field in the error.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.R;

public class NormalHtmlActivity_ViewBinding implements Unbinder {
  private NormalHtmlActivity target;

  public NormalHtmlActivity_ViewBinding(NormalHtmlActivity target) {
    // With no root given, the search starts from the decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NormalHtmlActivity_ViewBinding(NormalHtmlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.ll_oa_title = Utils.findRequiredViewAsType(source, R.id.ll_oa_title, "field 'll_oa_title'", LinearLayout.class);
    target.iv_change_webview = Utils.findRequiredViewAsType(source, R.id.iv_change_webview, "field 'iv_change_webview'", ImageView.class);
    target.tv_change_webview = Utils.findRequiredViewAsType(source, R.id.tv_change_webview, "field 'tv_change_webview'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalHtmlActivity target = this.target;
    // Clearing target first makes unbind work only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rl_all = null;
    target.iv_back_white = null;
    target.ll_oa_title = null;
    target.iv_change_webview = null;
    target.tv_change_webview = null;
  }
}
