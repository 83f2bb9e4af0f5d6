/*
 * Binds the cancel-code screen's back arrow, five text views and a QMUI button from a view tree,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * and the other constructor does the actual lookups.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIButton;

import nordano.zhx.jinan.bushome.R;

public class HospitalCancleCodeActivity_ViewBinding implements Unbinder {
  private HospitalCancleCodeActivity target;

  public HospitalCancleCodeActivity_ViewBinding(HospitalCancleCodeActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalCancleCodeActivity_ViewBinding(HospitalCancleCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class stops binding
    // with an exception naming the field from the given text.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_workNo = Utils.findRequiredViewAsType(source, R.id.tv_workNo, "field 'tv_workNo'", TextView.class);
    target.tv_idCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'tv_idCard'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_timePart = Utils.findRequiredViewAsType(source, R.id.tv_timePart, "field 'tv_timePart'", TextView.class);
    target.qmui_qiandao = Utils.findRequiredViewAsType(source, R.id.qmui_qiandao, "field 'qmui_qiandao'", QMUIButton.class);
  }

  @Override
  public void unbind() {
    HospitalCancleCodeActivity target = this.target;
    // A second unbind lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call is caught by the check above instead of
    // nulling fields twice.
    this.target = null;

    target.iv_back = null;
    target.tv_name = null;
    target.tv_workNo = null;
    target.tv_idCard = null;
    target.tv_hospitalName = null;
    target.tv_timePart = null;
    target.qmui_qiandao = null;
  }
}
