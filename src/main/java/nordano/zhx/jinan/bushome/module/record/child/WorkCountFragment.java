/*
 * A fragment that only provides its layout id to BaseFragment, with empty view, presenter and
 * listener setup hooks.
 */
package nordano.zhx.jinan.bushome.module.record.child;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;

/**
 * 工时考核记录
 */
public class WorkCountFragment extends BaseFragment{
    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_work;
    }

    /**
     * Returns a newly constructed fragment each time, exposed as a BaseFragment.
     */
    public static BaseFragment getInstance(){
        return new WorkCountFragment();
    }
    @Override
    public void initListener() {

    }
}
