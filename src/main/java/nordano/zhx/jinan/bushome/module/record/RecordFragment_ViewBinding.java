/*
 * Connects RecordFragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each field by its resource id under source, and the view must exist and
 * have the field's type. unbind sets the same fields back to null. An instance binds one fragment
 * once: after unbind it holds no target, and a second unbind fails.
 */
package nordano.zhx.jinan.bushome.module.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.ViewPagerFrame;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RecordFragment target;

  /**
   * Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field in the
   * message, if an id is not found under source or the view cannot be cast to the requested class.
   * So a layout missing any of these ids fails here rather than later inside RecordFragment.
   */
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.vp_record = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vp_record'", ViewPagerFrame.class);
    target.rl_changgui_select = Utils.findRequiredViewAsType(source, R.id.rl_changgui_select, "field 'rl_changgui_select'", RelativeLayout.class);
    target.rl_changgui_un = Utils.findRequiredViewAsType(source, R.id.rl_changgui_un, "field 'rl_changgui_un'", RelativeLayout.class);
    target.rl_gongzitiao_select = Utils.findRequiredViewAsType(source, R.id.rl_gongzitiao_select, "field 'rl_gongzitiao_select'", RelativeLayout.class);
    target.rl_gongzitiao_un = Utils.findRequiredViewAsType(source, R.id.rl_gongzitiao_un, "field 'rl_gongzitiao_un'", RelativeLayout.class);
    target.rl_jiankangbiaodan_select = Utils.findRequiredViewAsType(source, R.id.rl_jiankangbiaodan_select, "field 'rl_jiankangbiaodan_select'", RelativeLayout.class);
    target.rl_jiankangbiaodan_un = Utils.findRequiredViewAsType(source, R.id.rl_jiankangbiaodan_un, "field 'rl_jiankangbiaodan_un'", RelativeLayout.class);
    target.rl_gongzuojilu_select = Utils.findRequiredViewAsType(source, R.id.rl_gongzuojilu_select, "field 'rl_gongzuojilu_select'", RelativeLayout.class);
    target.rl_gongzuojilu_un = Utils.findRequiredViewAsType(source, R.id.rl_gongzuojilu_un, "field 'rl_gongzuojilu_un'", RelativeLayout.class);
    target.rl_changgui = Utils.findRequiredViewAsType(source, R.id.rl_changgui, "field 'rl_changgui'", RelativeLayout.class);
    target.rl_gongzitiao = Utils.findRequiredViewAsType(source, R.id.rl_gongzitiao, "field 'rl_gongzitiao'", RelativeLayout.class);
    target.rl_jiankangbiaodan = Utils.findRequiredViewAsType(source, R.id.rl_jiankangbiaodan, "field 'rl_jiankangbiaodan'", RelativeLayout.class);
    target.rl_gongzuojilu = Utils.findRequiredViewAsType(source, R.id.rl_gongzuojilu, "field 'rl_gongzuojilu'", RelativeLayout.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.qmui_person = Utils.findRequiredViewAsType(source, R.id.qmui_person, "field 'qmui_person'", QMUIRadiusImageView.class);
    target.iv_tijian = Utils.findRequiredViewAsType(source, R.id.iv_tijian, "field 'iv_tijian'", ImageView.class);
    target.iv_diaocha = Utils.findRequiredViewAsType(source, R.id.iv_diaocha, "field 'iv_diaocha'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the views can still be nulled
    // through it.
    RecordFragment target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, RecordFragment methods that use these fields, including changgeUI and
    // GetUserInfoA, need a fresh binding before they run.
    target.vp_record = null;
    target.rl_changgui_select = null;
    target.rl_changgui_un = null;
    target.rl_gongzitiao_select = null;
    target.rl_gongzitiao_un = null;
    target.rl_jiankangbiaodan_select = null;
    target.rl_jiankangbiaodan_un = null;
    target.rl_gongzuojilu_select = null;
    target.rl_gongzuojilu_un = null;
    target.rl_changgui = null;
    target.rl_gongzitiao = null;
    target.rl_jiankangbiaodan = null;
    target.rl_gongzuojilu = null;
    target.tv_person_name = null;
    target.qmui_person = null;
    target.iv_tijian = null;
    target.iv_diaocha = null;
    target.tv_money = null;
    target.tv_zhiye = null;
  }
}
