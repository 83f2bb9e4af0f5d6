/*
 * Looks up the five views of HeSuanActivity by id and stores them in its fields, then clears them
 * in unbind. Each lookup demands that the id exist and be of the stated widget class; otherwise
 * construction fails and names the field. The one-argument form searches the window decor view,
 * which holds the content once setContentView has run.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;

public class HeSuanActivity_ViewBinding implements Unbinder {
  private HeSuanActivity target;

  public HeSuanActivity_ViewBinding(HeSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeSuanActivity_ViewBinding(HeSuanActivity target, View source) {
    this.target = target;

    target.iv_kangyuanshouce = Utils.findRequiredViewAsType(source, R.id.iv_kangyuanshouce, "field 'iv_kangyuanshouce'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.qmui_kangyuanshipin = Utils.findRequiredViewAsType(source, R.id.qmui_kangyuanshipin, "field 'qmui_kangyuanshipin'", QMUIRoundRelativeLayout.class);
    target.qmui_kangyuanzice = Utils.findRequiredViewAsType(source, R.id.qmui_kangyuanzice, "field 'qmui_kangyuanzice'", QMUIRoundRelativeLayout.class);
    target.qmui_kangyuanjilu = Utils.findRequiredViewAsType(source, R.id.qmui_kangyuanjilu, "field 'qmui_kangyuanjilu'", QMUIRoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    HeSuanActivity target = this.target;
    // Guards against a second unbind: the target reference is nulled before the fields, so a
    // repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kangyuanshouce = null;
    target.iv_back = null;
    target.qmui_kangyuanshipin = null;
    target.qmui_kangyuanzice = null;
    target.qmui_kangyuanjilu = null;
  }
}
