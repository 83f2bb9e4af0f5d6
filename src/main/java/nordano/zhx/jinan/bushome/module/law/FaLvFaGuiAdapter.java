/*
 * Fills each row of an article list from one GetArticleListBean.Data item. BaseQuickAdapter calls
 * convert for every visible row, passing the holder of the row layout given at construction.
 * convert then puts the cover image, title and author into iv_falv, tv_title and tv_author.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;

import java.util.List;

public class FaLvFaGuiAdapter extends BaseQuickAdapter<GetArticleListBean.Data, BaseViewHolder> {
    Context context;
    public FaLvFaGuiAdapter(int layoutResId, List<GetArticleListBean.Data> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetArticleListBean.Data item) {
        ImageView iv_falv = helper.getView(R.id.iv_falv);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_author = helper.getView(R.id.tv_author);
        // Glide loads the cover URL asynchronously into the image view, using the context passed
        // in at construction.
        Glide.with(context).load(item.getArticleCover()).into(iv_falv);
        tv_title.setText(item.getArticleTitle());
        tv_author.setText(item.getArticleAuthor());
    }
}
