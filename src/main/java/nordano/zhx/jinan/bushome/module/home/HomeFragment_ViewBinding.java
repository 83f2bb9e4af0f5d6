/*
 * Connects each @BindView field of HomeFragment to its view in the inflated layout and clears
 * those fields again when unbound. The constructor looks up every view by its resource id in the
 * source view and casts it to the field's type. unbind releases the fragment and nulls the same
 * fields.
 */
package nordano.zhx.jinan.bushome.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;

import nordano.zhx.jinan.bushome.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a view that is absent or of another type makes this fail with an
    // exception that names the field.
    target.iv_bg_one = Utils.findRequiredViewAsType(source, R.id.iv_bg_one, "field 'iv_bg_one'", ImageView.class);
    target.iv_bg_two = Utils.findRequiredViewAsType(source, R.id.iv_bg_two, "field 'iv_bg_two'", ImageView.class);
    target.rv_home_diamond = Utils.findRequiredViewAsType(source, R.id.rv_home_diamond, "field 'rv_home_diamond'", RecyclerView.class);
    target.rv_home_icon = Utils.findRequiredViewAsType(source, R.id.rv_home_icon, "field 'rv_home_icon'", RecyclerView.class);
    target.rl_advice = Utils.findRequiredViewAsType(source, R.id.rl_advice, "field 'rl_advice'", RelativeLayout.class);
    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cb_banner'", ConvenientBanner.class);
    target.tv_tuijian_time = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_time, "field 'tv_tuijian_time'", TextView.class);
    target.tv_tuijian_title = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_title, "field 'tv_tuijian_title'", TextView.class);
    target.tv_tuijian_content = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_content, "field 'tv_tuijian_content'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.mv_paomadeng = Utils.findRequiredViewAsType(source, R.id.mv_paomadeng, "field 'mv_paomadeng'", MarqueeView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.qmui_study_shipin = Utils.findRequiredViewAsType(source, R.id.qmui_study_shipin, "field 'qmui_study_shipin'", QMUIRoundRelativeLayout.class);
    target.qmui_study_main = Utils.findRequiredViewAsType(source, R.id.qmui_study_main, "field 'qmui_study_main'", QMUIRoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the fragment holding no reference to the released view tree.
    target.iv_bg_one = null;
    target.iv_bg_two = null;
    target.rv_home_diamond = null;
    target.rv_home_icon = null;
    target.rl_advice = null;
    target.cb_banner = null;
    target.tv_tuijian_time = null;
    target.tv_tuijian_title = null;
    target.tv_tuijian_content = null;
    target.iv_scan = null;
    target.mv_paomadeng = null;
    target.rl_bg = null;
    target.iv_message = null;
    target.qmui_study_shipin = null;
    target.qmui_study_main = null;
  }
}
