/*
 * Binds MainFragment's view fields. The constructor looks up each of the eight ids in the source
 * view with Utils.findRequiredViewAsType, which fails if a view is absent or of another type, and
 * stores it in the matching field. unbind drops the target and sets the same eight fields back to
 * null. The pair keeps a single target, so each binding can be cleared once.
 */
package nordano.zhx.jinan.bushome.module.main.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.ViewPagerFrame;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPagerFrame.class);
    target.rg_bottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rg_bottom'", RadioGroup.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    target.rb_route = Utils.findRequiredViewAsType(source, R.id.rb_route, "field 'rb_route'", RadioButton.class);
    target.rb_self = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rb_self'", RadioButton.class);
    target.rb_me = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'rb_me'", RadioButton.class);
    target.rb_map = Utils.findRequiredViewAsType(source, R.id.rb_map, "field 'rb_map'", RadioButton.class);
    target.rb_search = Utils.findRequiredViewAsType(source, R.id.rb_search, "field 'rb_search'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_main = null;
    target.rg_bottom = null;
    target.rb_home = null;
    target.rb_route = null;
    target.rb_self = null;
    target.rb_me = null;
    target.rb_map = null;
    target.rb_search = null;
  }
}
