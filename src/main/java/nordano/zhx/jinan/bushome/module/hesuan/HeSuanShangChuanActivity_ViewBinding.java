/*
 * Binds the twelve annotated view fields of HeSuanShangChuanActivity to views found by id, and
 * nulls them on unbind. The constructor looks up each id in the source view, which defaults to the
 * window's decor view, and assigns the result to the activity field. unbind can be called once.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;

public class HeSuanShangChuanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are cleared.
   */
  private HeSuanShangChuanActivity target;

  @UiThread
  public HeSuanShangChuanActivity_ViewBinding(HeSuanShangChuanActivity target) {
    // Reads the decor view, so it must run after the content view is set, or the lookups will not
    // find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeSuanShangChuanActivity_ViewBinding(HeSuanShangChuanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field. Note that iv_pic comes from R.id.paizhao.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.paizhao, "field 'iv_pic'", ImageView.class);
    target.tv_caiyangfangshi = Utils.findRequiredViewAsType(source, R.id.tv_caiyangfangshi, "field 'tv_caiyangfangshi'", TextView.class);
    target.rl_caiyangfangshi = Utils.findRequiredViewAsType(source, R.id.rl_caiyangfangshi, "field 'rl_caiyangfangshi'", RelativeLayout.class);
    target.tv_caiyangshijian = Utils.findRequiredViewAsType(source, R.id.tv_caiyangshijian, "field 'tv_caiyangshijian'", TextView.class);
    target.rl_caiyangshijian = Utils.findRequiredViewAsType(source, R.id.rl_caiyangshijian, "field 'rl_caiyangshijian'", RelativeLayout.class);
    target.check_yinxing = Utils.findRequiredViewAsType(source, R.id.check_yinxing, "field 'check_yinxing'", AppCompatCheckBox.class);
    target.check_yangxing = Utils.findRequiredViewAsType(source, R.id.check_yangxing, "field 'check_yangxing'", AppCompatCheckBox.class);
    target.rl_shijixinxi = Utils.findRequiredViewAsType(source, R.id.rl_shijixinxi, "field 'rl_shijixinxi'", RelativeLayout.class);
    target.tv_shijixinxi = Utils.findRequiredViewAsType(source, R.id.tv_shijixinxi, "field 'tv_shijixinxi'", TextView.class);
    target.qmui_next = Utils.findRequiredViewAsType(source, R.id.qmui_next, "field 'qmui_next'", QMUIRoundRelativeLayout.class);
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'iv_yuan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeSuanShangChuanActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.iv_back = null;
    target.iv_pic = null;
    target.tv_caiyangfangshi = null;
    target.rl_caiyangfangshi = null;
    target.tv_caiyangshijian = null;
    target.rl_caiyangshijian = null;
    target.check_yinxing = null;
    target.check_yangxing = null;
    target.rl_shijixinxi = null;
    target.tv_shijixinxi = null;
    target.qmui_next = null;
    target.iv_yuan = null;
  }
}
