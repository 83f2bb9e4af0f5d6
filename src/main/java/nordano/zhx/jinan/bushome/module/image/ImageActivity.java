/*
 * Screen that shows one image, given as a resource id in the launching intent, in the bound
 * ImageView; it has no presenter logic or listeners.
 */
package nordano.zhx.jinan.bushome.module.image;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

public class ImageActivity extends BaseActivity  {

    @BindView(R.id.iv_show)
    ImageView iv_show;

    @Override
    public void initView() {



        // With no "image" extra, the left-arrow resource is shown instead.
        int image = getIntent().getIntExtra("image",R.mipmap.arrow_left);
        Glide.with(ImageActivity.this).load(image).into(iv_show);

    }

    @Override
    public void initPresenter() {

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }


    @Override
    public void initListener() {

    }
}
