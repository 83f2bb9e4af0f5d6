/*
 * Binds each consultation record to one list row, setting its content as the title, its creation
 * time, a category label picked from a one-letter type code, and a replied badge that shows only
 * for status "1".
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;

import java.util.List;

public class LiuYanAdapter extends BaseQuickAdapter<GetConsultingListBean.Data, BaseViewHolder> {
    Context context;

    public LiuYanAdapter(int layoutResId, List<GetConsultingListBean.Data> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetConsultingListBean.Data item) {
        // The view with id tv_author receives the category label, not an author name.
        TextView tv_category = helper.getView(R.id.tv_author);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_yihuifu = helper.getView(R.id.iv_yihuifu);


        tv_title.setText(item.getConsultingContent());
        // Type codes A to F each map to a fixed label, so "C" shows 健康权纠纷; any other code matches
        // no branch, and the category text is not set for that row.
        if (item.getConsultingType().equals("A")) {
            tv_category.setText("交通事故");
        } else if (item.getConsultingType().equals("B")) {
            tv_category.setText("客伤事故");
        } else if (item.getConsultingType().equals("C")) {
            tv_category.setText("健康权纠纷");
        } else if (item.getConsultingType().equals("D")) {
            tv_category.setText("劳动争议");
        } else if (item.getConsultingType().equals("E")) {
            tv_category.setText("合同纠纷");
        } else if (item.getConsultingType().equals("F")) {
            tv_category.setText("其他类别");
        }


        tv_time.setText(item.getCreateTime());

        // item.getStatus() 0未回复 1已回复
        if (item.getStatus().equals("1")) {
            iv_yihuifu.setVisibility(View.VISIBLE);
        } else {
            iv_yihuifu.setVisibility(View.GONE);
        }


    }


}
