package nordano.zhx.jinan.bushome.module.main;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.main.fragment.MainFragment;

/**
 * Hosts the tabbed MainFragment inside fl_container as the root page.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initView() {
        //默认加载主页
        loadRootFragment(R.id.fl_container, MainFragment.getInstance(), false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initPresenter() {

    }


}
