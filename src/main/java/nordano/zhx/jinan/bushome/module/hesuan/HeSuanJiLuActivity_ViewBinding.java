/*
 * Binds the single back-button field of HeSuanJiLuActivity and nulls it in unbind. Binding fails
 * if the layout lacks that id as an ImageView. unbind works once; a second call throws because the
 * target has already been cleared.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class HeSuanJiLuActivity_ViewBinding implements Unbinder {
  private HeSuanJiLuActivity target;

  public HeSuanJiLuActivity_ViewBinding(HeSuanJiLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeSuanJiLuActivity_ViewBinding(HeSuanJiLuActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeSuanJiLuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
  }
}
