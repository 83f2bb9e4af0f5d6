/*
 * Fills the four view fields of JisuanActivity from a view tree and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup requires the id
 * to exist with the given widget type. unbind may run only once: the target reference is dropped
 * first, so a second call throws.
 */
package nordano.zhx.jinan.bushome.module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class JisuanActivity_ViewBinding implements Unbinder {
  private JisuanActivity target;

  public JisuanActivity_ViewBinding(JisuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JisuanActivity_ViewBinding(JisuanActivity target, View source) {
    this.target = target;

    target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", EditText.class);
    target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", EditText.class);
    target.tv_daan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'tv_daan'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    JisuanActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_one = null;
    target.et_two = null;
    target.tv_daan = null;
    target.bt = null;
  }
}
