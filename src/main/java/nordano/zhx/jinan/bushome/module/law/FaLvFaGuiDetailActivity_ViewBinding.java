/*
 * Wires the three @BindView fields of FaLvFaGuiDetailActivity to views found by id. The
 * constructor looks up tv_title, iv_back and webview in the given root, which by default is the
 * window's decor view. If a view is missing or of another type, it fails with an exception naming
 * the field. unbind sets all three fields back to null.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.R;

public class FaLvFaGuiDetailActivity_ViewBinding implements Unbinder {
  private FaLvFaGuiDetailActivity target;

  public FaLvFaGuiDetailActivity_ViewBinding(FaLvFaGuiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaLvFaGuiDetailActivity_ViewBinding(FaLvFaGuiDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FaLvFaGuiDetailActivity target = this.target;
    // Only the first unbind works; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.webview = null;
  }
}
