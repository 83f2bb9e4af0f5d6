/*
 * Hosts the main screen: initView loads a new MainFragment into fl_container, and onActivityResult
 * passes every result on to the WebCameraHelper singleton. Image picks started from a web page
 * therefore come back through this activity.
 */
package nordano.zhx.jinan.bushome.module.main;

import android.content.Intent;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.main.fragment.MainFragment;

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

    // 页面选图的结果回到这里，交给WebCameraHelper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first, so the fragment machinery sees the result before the helper
        // does.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }


}
