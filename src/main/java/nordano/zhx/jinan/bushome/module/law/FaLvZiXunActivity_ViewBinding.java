/*
 * Wires the iv_back, rv_falvfagui and iv_zixun fields of FaLvZiXunActivity to views found by id in
 * the given root, by default the window's decor view. A missing or mistyped view fails at
 * construction with the field name in the message, and unbind sets all three fields to null.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class FaLvZiXunActivity_ViewBinding implements Unbinder {
  private FaLvZiXunActivity target;

  public FaLvZiXunActivity_ViewBinding(FaLvZiXunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaLvZiXunActivity_ViewBinding(FaLvZiXunActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_falvfagui = Utils.findRequiredViewAsType(source, R.id.rv_falvfagui, "field 'rv_falvfagui'", RecyclerView.class);
    target.iv_zixun = Utils.findRequiredViewAsType(source, R.id.iv_zixun, "field 'iv_zixun'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaLvZiXunActivity target = this.target;
    // Only the first unbind works; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_falvfagui = null;
    target.iv_zixun = null;
  }
}
