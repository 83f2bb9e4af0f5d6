/*
 * Connects HospitalActivity's annotated view fields to views in its layout, and releases them
 * again. The constructor looks up each id under a root view and assigns the matching field, and
 * unbind nulls the same fields, so both lists must stay in step with the @BindView fields in
 * HospitalActivity.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted field text is used only in that message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.qmui_person_tijian = Utils.findRequiredViewAsType(source, R.id.qmui_person_tijian, "field 'qmui_person_tijian'", QMUIRadiusImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_workNo = Utils.findRequiredViewAsType(source, R.id.tv_workNo, "field 'tv_workNo'", TextView.class);
    target.healthy_status = Utils.findRequiredViewAsType(source, R.id.healthy_status, "field 'healthy_status'", TextView.class);
    target.qmui_yuyuetijian = Utils.findRequiredViewAsType(source, R.id.qmui_yuyuetijian, "field 'qmui_yuyuetijian'", QMUIRoundRelativeLayout.class);
    target.qmui_tijianbaogao = Utils.findRequiredViewAsType(source, R.id.qmui_tijianbaogao, "field 'qmui_tijianbaogao'", QMUIRoundRelativeLayout.class);
    target.qmui_tijianxuzhi_xi = Utils.findRequiredViewAsType(source, R.id.qmui_tijianxuzhi_xi, "field 'qmui_tijianxuzhi_xi'", QMUIRoundRelativeLayout.class);
    target.qmui_tijianxuzhi_zhongxin = Utils.findRequiredViewAsType(source, R.id.qmui_tijianxuzhi_zhongxin, "field 'qmui_tijianxuzhi_zhongxin'", QMUIRoundRelativeLayout.class);
    target.qmui_ticantaocan_zhongxin = Utils.findRequiredViewAsType(source, R.id.qmui_ticantaocan_zhongxin, "field 'qmui_ticantaocan_zhongxin'", QMUIRoundRelativeLayout.class);
    target.qmui_yuyueliebiao = Utils.findRequiredViewAsType(source, R.id.qmui_yuyueliebiao, "field 'qmui_yuyueliebiao'", QMUIRoundRelativeLayout.class);
    target.qmui_tijianxuzhi_dong = Utils.findRequiredViewAsType(source, R.id.qmui_tijianxuzhi_dong, "field 'qmui_tijianxuzhi_dong'", QMUIRoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing this.target first means a second unbind throws instead of
    // quietly doing nothing.
    HospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding. A field left out
    // of this list would keep its view.
    target.iv_back = null;
    target.qmui_person_tijian = null;
    target.tv_name = null;
    target.tv_workNo = null;
    target.healthy_status = null;
    target.qmui_yuyuetijian = null;
    target.qmui_tijianbaogao = null;
    target.qmui_tijianxuzhi_xi = null;
    target.qmui_tijianxuzhi_zhongxin = null;
    target.qmui_ticantaocan_zhongxin = null;
    target.qmui_yuyueliebiao = null;
    target.qmui_tijianxuzhi_dong = null;
  }
}
