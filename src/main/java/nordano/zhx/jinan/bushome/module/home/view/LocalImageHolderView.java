/*
 * Banner page holder that takes one image address per page: initView caches iv_banner from the
 * item layout, and updateUI loads the given string into it with Glide.
 */
package nordano.zhx.jinan.bushome.module.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.main.MainActivity;

public class LocalImageHolderView extends Holder<String> {
    private ImageView imageView;
    private Context mContext;

    public LocalImageHolderView(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String data) {
        // mContext must be a MainActivity, or this cast throws ClassCastException. Once that
        // activity is finishing, the load is skipped and the view keeps whatever it showed before.
        if (((MainActivity) mContext).isFinishing()) {
            return;
        } else {
            //裁剪为圆角
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(300, 300);
            Glide.with(mContext).load(data).apply(options).into(imageView);
        }
    }
}
