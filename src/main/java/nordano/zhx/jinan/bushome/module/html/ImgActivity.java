/*
 * Shows an image that Glide loads from the url in the img extra, and sets the title from the title
 * extra. The download text passes the same url to an outside app through a view intent, and the
 * back arrow closes the screen.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

public class ImgActivity extends BaseActivity {
    @Override
    public void initView() {
        // Replaces the empty default, so img becomes null when the extra is absent, and loading is
        // then skipped.
        img = getIntent().getStringExtra("img");
        if (img != null) {
            Glide.with(this).load(img).into(iv_down);
        }
        String title=getIntent().getStringExtra("title");
        // Without a title extra, the layout's own text stays in place.
        if(title!=null){
            tv_title.setText(title);
        }

    }

    @BindView(R.id.iv_down)
    ImageView iv_down;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_down)
    TextView tv_down;

    String img = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> finish());
        // Uses the url stored by initView, so initView must run before this tap.
        tv_down.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(img);
            intent.setData(content_url);
            startActivity(intent);
        });
    }
}
