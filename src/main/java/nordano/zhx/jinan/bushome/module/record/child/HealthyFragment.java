/*
 * A record-screen fragment that only supplies its layout id to BaseFragment; its presenter, view
 * and listener hooks are left empty.
 */
package nordano.zhx.jinan.bushome.module.record.child;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;

public class HealthyFragment extends BaseFragment {

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_healthy;
    }

    @Override
    public void initView() {

    }
    /**
     * Returns a fresh instance on each call, so callers never share one fragment object.
     */
    public static BaseFragment getInstance(){
        return new HealthyFragment();
    }
    @Override
    public void initListener() {

    }
}
