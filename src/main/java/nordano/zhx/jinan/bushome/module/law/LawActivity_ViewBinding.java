/*
 * Connects each @BindView field of LawActivity to its view in the layout and later releases them.
 * Construction looks up all twenty fields by id, casting each to its declared type, and unbind
 * sets every one of them back to null. A binding can be unbound only once; the second attempt
 * throws.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class LawActivity_ViewBinding implements Unbinder {

  private LawActivity target;

  /**
   * Without an explicit root, lookups run against the window's decor view, so the content view
   * must already be set when this constructor runs.
   */
  public LawActivity_ViewBinding(LawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawActivity_ViewBinding(LawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.ll_mianfeizixun = Utils.findRequiredViewAsType(source, R.id.ll_mianfeizixun, "field 'll_mianfeizixun'",
        LinearLayout.class);
    target.ll_diianhuazixun = Utils.findRequiredViewAsType(source, R.id.ll_diianhuazixun, "field 'll_diianhuazixun'",
        LinearLayout.class);
    target.iv_falvfagui = Utils.findRequiredViewAsType(source, R.id.iv_falvfagui, "field 'iv_falvfagui'",
        ImageView.class);
    target.iv_anlixuexi = Utils.findRequiredViewAsType(source, R.id.iv_anlixuexi, "field 'iv_anlixuexi'",
        ImageView.class);
    target.iv_pufaweike = Utils.findRequiredViewAsType(source, R.id.iv_pufaweike, "field 'iv_pufaweike'",
        ImageView.class);
    target.iv_pufadati = Utils.findRequiredViewAsType(source, R.id.iv_pufadati, "field 'iv_pufadati'",
        ImageView.class);
    target.iv_jituanxinwen = Utils.findRequiredViewAsType(source, R.id.iv_jituanxinwen, "field 'iv_jituanxinwen'",
        ImageView.class);
    target.iv_falvzixun = Utils.findRequiredViewAsType(source, R.id.iv_falvzixun, "field 'iv_falvzixun'",
        ImageView.class);
    target.iv_renmintiaoji = Utils.findRequiredViewAsType(source, R.id.iv_renmintiaoji, "field 'iv_renmintiaoji'",
        ImageView.class);
    target.iv_gongzheng = Utils.findRequiredViewAsType(source, R.id.iv_gongzheng, "field 'iv_gongzheng'",
        ImageView.class);
    target.ll_pufashipin_one = Utils.findRequiredViewAsType(source, R.id.ll_pufashipin_one, "field 'll_pufashipin_one'",
        LinearLayout.class);
    target.ll_pufashipin_two = Utils.findRequiredViewAsType(source, R.id.ll_pufashipin_two, "field 'll_pufashipin_two'",
        LinearLayout.class);
    target.rl_pufazhishi = Utils.findRequiredViewAsType(source, R.id.rl_pufazhishi, "field 'rl_pufazhishi'",
        RelativeLayout.class);
    target.iv_pufashipinone = Utils.findRequiredViewAsType(source, R.id.iv_pufashipinone, "field 'iv_pufashipinone'",
        ImageView.class);
    target.tv_pufashipinone = Utils.findRequiredViewAsType(source, R.id.tv_pufashipinone, "field 'tv_pufashipinone'",
        TextView.class);
    target.iv_pufashipintwo = Utils.findRequiredViewAsType(source, R.id.iv_pufashipintwo, "field 'iv_pufashipintwo'",
        ImageView.class);
    target.tv_pufashipintwo = Utils.findRequiredViewAsType(source, R.id.tv_pufashipintwo, "field 'tv_pufashipintwo'",
        TextView.class);
    target.iv_zhishi_pic = Utils.findRequiredViewAsType(source, R.id.iv_zhishi_pic, "field 'iv_zhishi_pic'",
        ImageView.class);
    target.tv_zhishi_pic = Utils.findRequiredViewAsType(source, R.id.tv_zhishi_pic, "field 'tv_zhishi_pic'",
        TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    LawActivity target = this.target;
    // A null target means unbind already ran, and repeating it is rejected with
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, any LawActivity code that touches these fields, including click handlers and
    // callbacks set earlier, sees null.
    target.ll_mianfeizixun = null;
    target.ll_diianhuazixun = null;
    target.iv_falvfagui = null;
    target.iv_anlixuexi = null;
    target.iv_pufaweike = null;
    target.iv_pufadati = null;
    target.iv_jituanxinwen = null;
    target.iv_falvzixun = null;
    target.iv_renmintiaoji = null;
    target.iv_gongzheng = null;
    target.ll_pufashipin_one = null;
    target.ll_pufashipin_two = null;
    target.rl_pufazhishi = null;
    target.iv_pufashipinone = null;
    target.tv_pufashipinone = null;
    target.iv_pufashipintwo = null;
    target.tv_pufashipintwo = null;
    target.iv_zhishi_pic = null;
    target.tv_zhishi_pic = null;
    target.iv_back = null;
  }
}
