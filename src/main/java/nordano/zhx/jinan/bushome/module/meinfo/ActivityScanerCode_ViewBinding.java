/*
 * Binds the scanner activity's three view fields to views in its layout and clears them again. The
 * one-argument constructor looks the views up in the window's decor view. unbind nulls the fields
 * and can run only once per binding.
 */
package nordano.zhx.jinan.bushome.module.meinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class ActivityScanerCode_ViewBinding implements Unbinder {
  private ActivityScanerCode target;

  @UiThread
  public ActivityScanerCode_ViewBinding(ActivityScanerCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityScanerCode_ViewBinding(ActivityScanerCode target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or the view is
    // not of the given class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_scan_state = Utils.findRequiredViewAsType(source, R.id.tv_scan_state, "field 'tv_scan_state'", TextView.class);
    target.bt_scan_album = Utils.findRequiredViewAsType(source, R.id.bt_scan_album, "field 'bt_scan_album'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScanerCode target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_scan_state = null;
    target.bt_scan_album = null;
  }
}
