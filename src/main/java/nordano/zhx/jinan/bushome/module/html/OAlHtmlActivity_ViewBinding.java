/*
 * Binds the six view fields of OAlHtmlActivity as a ButterKnife Unbinder. The constructors look up
 * each id in the given view tree, by default the window's decor view. Utils.findRequiredViewAsType
 * fails at once if a view is missing or has another type, and unbind clears all six.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.R;

public class OAlHtmlActivity_ViewBinding implements Unbinder {
  private OAlHtmlActivity target;

  public OAlHtmlActivity_ViewBinding(OAlHtmlActivity target) {
    // Looks in the decor view, so it only works once the activity's layout has been set and the
    // ids exist.
    this(target, target.getWindow().getDecorView());
  }

  public OAlHtmlActivity_ViewBinding(OAlHtmlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
  }

  @Override
  public void unbind() {
    OAlHtmlActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rl_all = null;
    target.iv_back_white = null;
    target.tv_down = null;
  }
}
