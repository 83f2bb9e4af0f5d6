/*
 * Binds the five view fields of ZiXunActivity by looking up each id under a root view, and clears
 * them again in unbind. findRequiredViewAsType throws when a view is missing or has another type,
 * naming the field in its message.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class ZiXunActivity_ViewBinding implements Unbinder {
  private ZiXunActivity target;

  public ZiXunActivity_ViewBinding(ZiXunActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZiXunActivity_ViewBinding(ZiXunActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_xiangqing_type = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing_type, "field 'tv_xiangqing_type'", TextView.class);
    target.tv_zhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tv_zhuti'", TextView.class);
    target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
    target.tv_dafu = Utils.findRequiredViewAsType(source, R.id.tv_dafu, "field 'tv_dafu'", TextView.class);
  }

  @Override
  public void unbind() {
    ZiXunActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_xiangqing_type = null;
    target.tv_zhuti = null;
    target.tv_neirong = null;
    target.tv_dafu = null;
  }
}
