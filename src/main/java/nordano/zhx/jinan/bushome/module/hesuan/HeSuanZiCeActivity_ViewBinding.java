/*
 * Binds the eleven annotated view fields of HeSuanZiCeActivity to the views with matching ids, and
 * nulls them on unbind. By default the lookups search the window's decor view. unbind may run only
 * once; a second call throws.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;

public class HeSuanZiCeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private HeSuanZiCeActivity target;

  @UiThread
  public HeSuanZiCeActivity_ViewBinding(HeSuanZiCeActivity target) {
    // Uses the decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeSuanZiCeActivity_ViewBinding(HeSuanZiCeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong view type, and the message
    // names the field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.check_benren = Utils.findRequiredViewAsType(source, R.id.check_benren, "field 'check_benren'", AppCompatCheckBox.class);
    target.check_feibenren = Utils.findRequiredViewAsType(source, R.id.check_feibenren, "field 'check_feibenren'", AppCompatCheckBox.class);
    target.tv_xingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tv_xingming'", TextView.class);
    target.tv_shoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tv_shoujihao'", TextView.class);
    target.tv_bumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tv_bumen'", TextView.class);
    target.tv_gangwei = Utils.findRequiredViewAsType(source, R.id.tv_gangwei, "field 'tv_gangwei'", TextView.class);
    // Both address fields are EditText; the other displayed values are TextView.
    target.ed_caiyangdizhi = Utils.findRequiredViewAsType(source, R.id.ed_caiyangdizhi, "field 'ed_caiyangdizhi'", EditText.class);
    target.ed_xiangxidizhi = Utils.findRequiredViewAsType(source, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'", EditText.class);
    target.tv_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng, "field 'tv_shenfenzheng'", TextView.class);
    target.qmui_next = Utils.findRequiredViewAsType(source, R.id.qmui_next, "field 'qmui_next'", QMUIRoundRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeSuanZiCeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views.
    target.iv_back = null;
    target.check_benren = null;
    target.check_feibenren = null;
    target.tv_xingming = null;
    target.tv_shoujihao = null;
    target.tv_bumen = null;
    target.tv_gangwei = null;
    target.ed_caiyangdizhi = null;
    target.ed_xiangxidizhi = null;
    target.tv_shenfenzheng = null;
    target.qmui_next = null;
  }
}
