/*
 * Binds function-button entries exactly as HomeOneAdapter binds master buttons: icon into iv_home,
 * label into tv_home.
 */
package nordano.zhx.jinan.bushome.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;

import java.util.List;

public class HomeTwoAdapter extends BaseQuickAdapter<HomePageBean.Result.FunctionBtnList, BaseViewHolder> {
    Context context;

    public HomeTwoAdapter(int layoutResId, List<HomePageBean.Result.FunctionBtnList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.Result.FunctionBtnList item) {
        ImageView iv_one = helper.getView(R.id.iv_home);
        TextView tv_one = helper.getView(R.id.tv_home);
        Glide.with(context).load(item.getIcon()).into(iv_one);
        tv_one.setText(item.getText());
    }
}
