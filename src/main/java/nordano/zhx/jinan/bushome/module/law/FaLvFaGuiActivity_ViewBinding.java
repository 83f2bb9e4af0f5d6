/*
 * Butter Knife binder for FaLvFaGuiActivity: it fills the back button and article RecyclerView
 * fields from the view tree and sets them to null on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class FaLvFaGuiActivity_ViewBinding implements Unbinder {
  private FaLvFaGuiActivity target;

  @UiThread
  public FaLvFaGuiActivity_ViewBinding(FaLvFaGuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaLvFaGuiActivity_ViewBinding(FaLvFaGuiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_falvfagui = Utils.findRequiredViewAsType(source, R.id.rv_falvfagui, "field 'rv_falvfagui'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaLvFaGuiActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_falvfagui = null;
  }
}
