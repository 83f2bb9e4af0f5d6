/*
 * Binds the back button and the RecyclerView fields of JiTuanXinWenActivity from a view tree and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the other constructor searches any root it is given.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class JiTuanXinWenActivity_ViewBinding implements Unbinder {

  private JiTuanXinWenActivity target;

  public JiTuanXinWenActivity_ViewBinding(JiTuanXinWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiTuanXinWenActivity_ViewBinding(JiTuanXinWenActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'",
        ImageView.class);
    target.rv_falvfagui = Utils.findRequiredViewAsType(source, R.id.rv_falvfagui, "field 'rv_falvfagui'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields twice.
    JiTuanXinWenActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_back = null;
    target.rv_falvfagui = null;
  }
}
