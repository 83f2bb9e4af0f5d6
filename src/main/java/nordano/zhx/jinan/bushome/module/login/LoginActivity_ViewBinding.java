/*
 * Copies the login screen's views into fields of a LoginActivity and later clears them, following
 * Butterknife's Unbinder contract. Both constructors end in the same lookup. The one-argument form
 * searches the activity window's decor view, and the two-argument form searches any root view
 * passed in. Each view is found by id with Utils.findRequiredViewAsType and written straight into
 * the activity's field, so a missing id or a wrong view type fails at bind time rather than later.
 * unbind may run once: it drops the activity reference and nulls every field the constructor set.
 */
package nordano.zhx.jinan.bushome.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.login.video.CustomVideoView;

/**
 * Keeps no view references of its own. Every view it finds lives in a LoginActivity field, and
 * this object only remembers which activity to clear.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it for null to reject a second call.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the activity's content view must already be set; otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root that contains the login layout, as long as all 36 ids below exist under it.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each call finds the view by id, casts it to the given class and assigns the activity's
    // field. The quoted string is the description Butterknife puts in its exception when the id is
    // not found, so it should keep matching the field name.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", CustomVideoView.class);
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.qmui_we = Utils.findRequiredViewAsType(source, R.id.qmui_we, "field 'qmui_we'", QMUIRoundRelativeLayout.class);
    target.qmui_gonghao = Utils.findRequiredViewAsType(source, R.id.qmui_gonghao, "field 'qmui_gonghao'", QMUIRoundRelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_chahao = Utils.findRequiredViewAsType(source, R.id.iv_chahao, "field 'iv_chahao'", ImageView.class);
    target.ll_gonghaodenglu = Utils.findRequiredViewAsType(source, R.id.ll_gonghaodenglu, "field 'll_gonghaodenglu'", LinearLayout.class);
    target.ll_xinyonghudenglu = Utils.findRequiredViewAsType(source, R.id.ll_xinyonghudenglu, "field 'll_xinyonghudenglu'", LinearLayout.class);
    target.ll_chongzhimima = Utils.findRequiredViewAsType(source, R.id.ll_chongzhimima, "field 'll_chongzhimima'", LinearLayout.class);
    target.tv_yinsizhengce = Utils.findRequiredViewAsType(source, R.id.tv_yinsizhengce, "field 'tv_yinsizhengce'", TextView.class);
    target.tv_yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.tv_yonghuxieyi, "field 'tv_yonghuxieyi'", TextView.class);
    target.iv_yuanquan = Utils.findRequiredViewAsType(source, R.id.iv_yuanquan, "field 'iv_yuanquan'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.qmui_gonghao_denglu = Utils.findRequiredViewAsType(source, R.id.qmui_gonghao_denglu, "field 'qmui_gonghao_denglu'", QMUIRoundRelativeLayout.class);
    target.et_gonghao = Utils.findRequiredViewAsType(source, R.id.et_gonghao, "field 'et_gonghao'", EditText.class);
    target.et_gonghao_mima = Utils.findRequiredViewAsType(source, R.id.et_gonghao_mima, "field 'et_gonghao_mima'", EditText.class);
    target.qmui_gonghao_jihuo = Utils.findRequiredViewAsType(source, R.id.qmui_gonghao_jihuo, "field 'qmui_gonghao_jihuo'", QMUIRoundRelativeLayout.class);
    target.et_jihuo_chongzhi = Utils.findRequiredViewAsType(source, R.id.et_jihuo_chongzhi, "field 'et_jihuo_chongzhi'", EditText.class);
    target.et_jihuo_queren = Utils.findRequiredViewAsType(source, R.id.et_jihuo_queren, "field 'et_jihuo_queren'", EditText.class);
    target.et_jihuo_shouji = Utils.findRequiredViewAsType(source, R.id.et_jihuo_shouji, "field 'et_jihuo_shouji'", EditText.class);
    target.et_jihuo_yanzhengma = Utils.findRequiredViewAsType(source, R.id.et_jihuo_yanzhengma, "field 'et_jihuo_yanzhengma'", EditText.class);
    target.et_jihuo_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_jihuo_shenfenzheng, "field 'et_jihuo_shenfenzheng'", EditText.class);
    target.et_jihuo_xingming = Utils.findRequiredViewAsType(source, R.id.et_jihuo_xingming, "field 'et_jihuo_xingming'", EditText.class);
    target.qmui_huoqu_yanzhengma = Utils.findRequiredViewAsType(source, R.id.qmui_huoqu_yanzhengma, "field 'qmui_huoqu_yanzhengma'", QMUIRoundRelativeLayout.class);
    target.tv_huoqu_yanzhengma = Utils.findRequiredViewAsType(source, R.id.tv_huoqu_yanzhengma, "field 'tv_huoqu_yanzhengma'", TextView.class);
    target.iv_eye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    target.tv_zhaohuimima = Utils.findRequiredViewAsType(source, R.id.tv_zhaohuimima, "field 'tv_zhaohuimima'", TextView.class);
    target.ll_zhaohuimima = Utils.findRequiredViewAsType(source, R.id.ll_zhaohuimima, "field 'll_zhaohuimima'", LinearLayout.class);
    target.qmui_chongzhi_jihuo = Utils.findRequiredViewAsType(source, R.id.qmui_chongzhi_jihuo, "field 'qmui_chongzhi_jihuo'", QMUIRoundRelativeLayout.class);
    target.et_chongzhi_shenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_shenfenzheng, "field 'et_chongzhi_shenfenzheng'", EditText.class);
    target.et_chongzhi_chongzhi = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_chongzhi, "field 'et_chongzhi_chongzhi'", EditText.class);
    target.et_chongzhi_queren = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_queren, "field 'et_chongzhi_queren'", EditText.class);
    target.et_chongzhi_shouji = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_shouji, "field 'et_chongzhi_shouji'", EditText.class);
    target.et_chongzhi_yanzhengma = Utils.findRequiredViewAsType(source, R.id.et_chongzhi_yanzhengma, "field 'et_chongzhi_yanzhengma'", EditText.class);
    target.qmui_chongzhi_yanzhengma = Utils.findRequiredViewAsType(source, R.id.qmui_chongzhi_yanzhengma, "field 'qmui_chongzhi_yanzhengma'", QMUIRoundRelativeLayout.class);
    target.tv_chongzhi_yanzhengma = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_yanzhengma, "field 'tv_chongzhi_yanzhengma'", TextView.class);
  }

  /**
   * Single-use: the first call releases the bindings and any later call throws.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reads into a local and nulls this.target before clearing the views, so a repeated unbind is
    // caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 36 fields set in the constructor, so the activity keeps no references to the
    // old views. Code that reads these fields after unbind sees null. A field added to the
    // constructor needs a matching line here.
    target.videoview = null;
    target.sliding_layout = null;
    target.qmui_we = null;
    target.qmui_gonghao = null;
    target.tv_title = null;
    target.iv_chahao = null;
    target.ll_gonghaodenglu = null;
    target.ll_xinyonghudenglu = null;
    target.ll_chongzhimima = null;
    target.tv_yinsizhengce = null;
    target.tv_yonghuxieyi = null;
    target.iv_yuanquan = null;
    target.rl_video = null;
    target.qmui_gonghao_denglu = null;
    target.et_gonghao = null;
    target.et_gonghao_mima = null;
    target.qmui_gonghao_jihuo = null;
    target.et_jihuo_chongzhi = null;
    target.et_jihuo_queren = null;
    target.et_jihuo_shouji = null;
    target.et_jihuo_yanzhengma = null;
    target.et_jihuo_shenfenzheng = null;
    target.et_jihuo_xingming = null;
    target.qmui_huoqu_yanzhengma = null;
    target.tv_huoqu_yanzhengma = null;
    target.iv_eye = null;
    target.tv_zhaohuimima = null;
    target.ll_zhaohuimima = null;
    target.qmui_chongzhi_jihuo = null;
    target.et_chongzhi_shenfenzheng = null;
    target.et_chongzhi_chongzhi = null;
    target.et_chongzhi_queren = null;
    target.et_chongzhi_shouji = null;
    target.et_chongzhi_yanzhengma = null;
    target.qmui_chongzhi_yanzhengma = null;
    target.tv_chongzhi_yanzhengma = null;
  }
}
