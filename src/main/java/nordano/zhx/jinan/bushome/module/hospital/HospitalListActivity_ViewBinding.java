/*
 * Binds the list screen's back arrow from a view tree, by default the window's decor view, and
 * nulls it on unbind. A second unbind throws because target is cleared first.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks iv_back or if that view is not an ImageView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    HospitalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
  }
}
