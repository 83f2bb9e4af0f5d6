/*
 * Supplies the activity_live layout to BaseActivity and leaves the presenter, view and listener
 * setup hooks empty, so the screen shows only that layout.
 */
package nordano.zhx.jinan.bushome.module.live;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

public class LiveActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

}
