/*
 * A record-screen fragment that only returns its layout id for BaseFragment; no presenter, views
 * or listeners are set up.
 */
package nordano.zhx.jinan.bushome.module.record.child;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;

public class NormalFragment extends BaseFragment {

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_normal;
    }

    @Override
    public void initView() {

    }
    /**
     * Each call builds a new instance, typed as BaseFragment for the caller.
     */
    public static BaseFragment getInstance(){
        return new NormalFragment();
    }
    @Override
    public void initListener() {

    }
}
