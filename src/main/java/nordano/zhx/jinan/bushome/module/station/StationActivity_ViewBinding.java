/*
 * Binds StationActivity's back button and its five station text views into the activity's fields,
 * and sets them back to null on unbind. The one-argument constructor looks the views up under the
 * window's decor view. Each lookup throws at once when the id is missing or the view has another
 * type. After unbind, a second call throws, because the target has already been cleared.
 */
package nordano.zhx.jinan.bushome.module.station;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nordano.zhx.jinan.bushome.R;

public class StationActivity_ViewBinding implements Unbinder {
  private StationActivity target;

  public StationActivity_ViewBinding(StationActivity target) {
    // The decor view is the root of the activity's whole window, so the layout's ids can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  public StationActivity_ViewBinding(StationActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_stationName = Utils.findRequiredViewAsType(source, R.id.tv_stationName, "field 'tv_stationName'", TextView.class);
    target.tv_station_hao = Utils.findRequiredViewAsType(source, R.id.tv_station_hao, "field 'tv_station_hao'", TextView.class);
    target.tv_daolu = Utils.findRequiredViewAsType(source, R.id.tv_daolu, "field 'tv_daolu'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_tujingxianlu = Utils.findRequiredViewAsType(source, R.id.tv_tujingxianlu, "field 'tv_tujingxianlu'", TextView.class);
  }

  @Override
  public void unbind() {
    StationActivity target = this.target;
    // A second call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_stationName = null;
    target.tv_station_hao = null;
    target.tv_daolu = null;
    target.tv_beizhu = null;
    target.tv_tujingxianlu = null;
  }
}
