/*
 * Binds SplashActivity's launch image, countdown container and countdown text into the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the root for the lookups. Each lookup fails at once when the view is missing or
 * has the wrong type.
 */
package nordano.zhx.jinan.bushome.module.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import nordano.zhx.jinan.bushome.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view covers the activity's whole content, so every id in the layout can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.iv_firing = Utils.findRequiredViewAsType(source, R.id.iv_firing, "field 'iv_firing'", ImageView.class);
    target.qm_time = Utils.findRequiredViewAsType(source, R.id.qm_time, "field 'qm_time'", QMUIRoundLinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_firing = null;
    target.qm_time = null;
    target.tv_time = null;
  }
}
