/*
 * Binds IMActivity's iv_back field to the view with that id under the given root, and unbind
 * clears it. A second unbind throws IllegalStateException, because the first one nulls target.
 */
package nordano.zhx.jinan.bushome.module.im;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class IMActivity_ViewBinding implements Unbinder {
  private IMActivity target;

  @UiThread
  public IMActivity_ViewBinding(IMActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMActivity_ViewBinding(IMActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not an ImageView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
  }
}
