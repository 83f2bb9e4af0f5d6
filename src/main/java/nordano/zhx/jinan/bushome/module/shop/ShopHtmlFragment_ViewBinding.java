/*
 * Binds the six views that ShopHtmlFragment uses, among them the WebView, the title text, two back
 * icons and two title containers, into the fragment's fields, and clears them again. The
 * constructor looks up each view by id under the given root view and casts it to its field's type.
 * A later call to unbind sets all six fields to null, and it works only once.
 */
package nordano.zhx.jinan.bushome.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import nordano.zhx.jinan.bushome.R;

public class ShopHtmlFragment_ViewBinding implements Unbinder {
  private ShopHtmlFragment target;

  public ShopHtmlFragment_ViewBinding(ShopHtmlFragment target, View source) {
    this.target = target;

    // A view that is missing, or that has another type, makes this lookup throw with a message
    // naming the field, so the layout and the fields must stay in step.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.ll_oa_title = Utils.findRequiredViewAsType(source, R.id.ll_oa_title, "field 'll_oa_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopHtmlFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rl_all = null;
    target.iv_back_white = null;
    target.ll_oa_title = null;
  }
}
