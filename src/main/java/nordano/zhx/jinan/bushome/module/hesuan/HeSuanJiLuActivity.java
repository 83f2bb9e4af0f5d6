/*
 * Screen whose only behaviour is a back button that finishes it; the layout comes from
 * getLayoutId, and initPresenter and initView do nothing.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.widget.ImageView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

public class HeSuanJiLuActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener((view)-> {
            finish();
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hesuanjilu;
    }

}
