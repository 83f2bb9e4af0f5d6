/*
 * Assigns the activity's three bound views, iv_back, rv_falvfagui and iv_zixun, from a view tree,
 * and nulls them on unbind.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class RenMinTiaoJieActivity_ViewBinding implements Unbinder {
  private RenMinTiaoJieActivity target;

  public RenMinTiaoJieActivity_ViewBinding(RenMinTiaoJieActivity target) {
    // Without an explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RenMinTiaoJieActivity_ViewBinding(RenMinTiaoJieActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_falvfagui = Utils.findRequiredViewAsType(source, R.id.rv_falvfagui, "field 'rv_falvfagui'", RecyclerView.class);
    target.iv_zixun = Utils.findRequiredViewAsType(source, R.id.iv_zixun, "field 'iv_zixun'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenMinTiaoJieActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_falvfagui = null;
    target.iv_zixun = null;
  }
}
