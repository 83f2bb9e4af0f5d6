/*
 * A screen that sets activity_im as its layout and wires iv_back to finish(). The presenter and
 * view setup hooks are left empty.
 */
package nordano.zhx.jinan.bushome.module.im;

import android.widget.ImageView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

/**
 * 消息页（模块编号10）；只有标题和返回
 */
public class IMActivity extends BaseActivity {

    /**
     * Set by IMActivity_ViewBinding and nulled again by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> finish());
    }

}
