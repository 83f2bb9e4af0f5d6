/*
 * Binds LiuYanActivity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Each lookup uses Utils.findRequiredViewAsType, which fails with the field name in
 * its message when a view is missing or has a different type. unbind nulls every bound field once
 * and throws if it is called again.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;

/**
 * One instance serves one activity. It holds the activity until unbind releases it.
 */
public class LiuYanActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, and that null marks the binding as
   * cleared.
   */
  private LiuYanActivity target;

  public LiuYanActivity_ViewBinding(LiuYanActivity target) {
    // Uses the decor view so ids anywhere in the activity's window are found. The content view
    // must already be set for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one after another. The first missing or mistyped view throws, and the
   * fields assigned before it stay set.
   */
  public LiuYanActivity_ViewBinding(LiuYanActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_zixunren_xingming = Utils.findRequiredViewAsType(source, R.id.et_zixunren_xingming, "field 'et_zixunren_xingming'", EditText.class);
    target.et_zixunren_gonghao = Utils.findRequiredViewAsType(source, R.id.et_zixunren_gonghao, "field 'et_zixunren_gonghao'", EditText.class);
    target.et_zixunren_dianhua = Utils.findRequiredViewAsType(source, R.id.et_zixunren_dianhua, "field 'et_zixunren_dianhua'", EditText.class);
    target.et_zixunren_danwei = Utils.findRequiredViewAsType(source, R.id.et_zixunren_danwei, "field 'et_zixunren_danwei'", EditText.class);
    // Bound as TextView to match the field's declared type, so the layout view for this id must be
    // a TextView or a subclass.
    target.et_zixunren_gangwei = Utils.findRequiredViewAsType(source, R.id.et_zixunren_gangwei, "field 'et_zixunren_gangwei'", TextView.class);
    target.et_zixunren_zhuti = Utils.findRequiredViewAsType(source, R.id.et_zixunren_zhuti, "field 'et_zixunren_zhuti'", EditText.class);
    target.et_weituoren_xingming = Utils.findRequiredViewAsType(source, R.id.et_weituoren_xingming, "field 'et_weituoren_xingming'", EditText.class);
    target.et_weituoren_gonghao = Utils.findRequiredViewAsType(source, R.id.et_weituoren_gonghao, "field 'et_weituoren_gonghao'", EditText.class);
    target.et_weituoren_dianhua = Utils.findRequiredViewAsType(source, R.id.et_weituoren_dianhua, "field 'et_weituoren_dianhua'", EditText.class);
    target.et_weituoren_danwei = Utils.findRequiredViewAsType(source, R.id.et_weituoren_danwei, "field 'et_weituoren_danwei'", EditText.class);
    target.et_weituoren_gangwei = Utils.findRequiredViewAsType(source, R.id.et_weituoren_gangwei, "field 'et_weituoren_gangwei'", EditText.class);
    target.qmui_put = Utils.findRequiredViewAsType(source, R.id.qmui_put, "field 'qmui_put'", QMUIRoundRelativeLayout.class);
    target.et_neirong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'et_neirong'", EditText.class);
    target.check_jiaotong = Utils.findRequiredViewAsType(source, R.id.check_jiaotong, "field 'check_jiaotong'", AppCompatCheckBox.class);
    target.check_shigu = Utils.findRequiredViewAsType(source, R.id.check_shigu, "field 'check_shigu'", AppCompatCheckBox.class);
    target.check_jiankang = Utils.findRequiredViewAsType(source, R.id.check_jiankang, "field 'check_jiankang'", AppCompatCheckBox.class);
    target.check_laodong = Utils.findRequiredViewAsType(source, R.id.check_laodong, "field 'check_laodong'", AppCompatCheckBox.class);
    target.check_hetong = Utils.findRequiredViewAsType(source, R.id.check_hetong, "field 'check_hetong'", AppCompatCheckBox.class);
    target.check_qita = Utils.findRequiredViewAsType(source, R.id.check_qita, "field 'check_qita'", AppCompatCheckBox.class);
    target.check_benren = Utils.findRequiredViewAsType(source, R.id.check_benren, "field 'check_benren'", AppCompatCheckBox.class);
    target.check_peiou = Utils.findRequiredViewAsType(source, R.id.check_peiou, "field 'check_peiou'", AppCompatCheckBox.class);
    target.check_zhixiqinshu = Utils.findRequiredViewAsType(source, R.id.check_zhixiqinshu, "field 'check_zhixiqinshu'", AppCompatCheckBox.class);
    target.rl_zixunrengangwei = Utils.findRequiredViewAsType(source, R.id.rl_zixunrengangwei, "field 'rl_zixunrengangwei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiuYanActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call is caught by the check above.
    this.target = null;

    // Drops the activity's references to its views so they are not kept after unbinding.
    target.tv_title = null;
    target.iv_back = null;
    target.et_zixunren_xingming = null;
    target.et_zixunren_gonghao = null;
    target.et_zixunren_dianhua = null;
    target.et_zixunren_danwei = null;
    target.et_zixunren_gangwei = null;
    target.et_zixunren_zhuti = null;
    target.et_weituoren_xingming = null;
    target.et_weituoren_gonghao = null;
    target.et_weituoren_dianhua = null;
    target.et_weituoren_danwei = null;
    target.et_weituoren_gangwei = null;
    target.qmui_put = null;
    target.et_neirong = null;
    target.check_jiaotong = null;
    target.check_shigu = null;
    target.check_jiankang = null;
    target.check_laodong = null;
    target.check_hetong = null;
    target.check_qita = null;
    target.check_benren = null;
    target.check_peiou = null;
    target.check_zhixiqinshu = null;
    target.rl_zixunrengangwei = null;
  }
}
