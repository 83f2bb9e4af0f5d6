/*
 * Binds the image screen's four views by id from a view tree and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that tree.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  public ImgActivity_ViewBinding(ImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgActivity_ViewBinding(ImgActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of the wrong class fails
    // during binding, not later on first use.
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgActivity target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is stopped by the check above.
    this.target = null;

    target.iv_down = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_down = null;
  }
}
