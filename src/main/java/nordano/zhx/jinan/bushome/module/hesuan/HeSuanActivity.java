/*
 * Menu screen with a back button and four tiles. Two tiles open web pages in NormalHtmlActivity,
 * and two open HeSuanZiCeActivity and HeSuanJiLuActivity. initPresenter creates a HeSuanPresenter
 * and gives it this activity as both context and view; BaseActivity calls it before initListener.
 * The BaseView callbacks are left empty, so nothing the presenter calls on them shows anything.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;

public class HeSuanActivity extends BaseActivity implements HeSuanContract.View {

    /**
     * Set in initPresenter; null until BaseActivity.onCreate reaches that hook.
     */
    HeSuanPresenter heSuanPresenter;
    @BindView(R.id.iv_kangyuanshouce)
    ImageView iv_kangyuanshouce;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.qmui_kangyuanshipin)
    QMUIRoundRelativeLayout qmui_kangyuanshipin;
    @BindView(R.id.qmui_kangyuanzice)
    QMUIRoundRelativeLayout qmui_kangyuanzice;
    @BindView(R.id.qmui_kangyuanjilu)
    QMUIRoundRelativeLayout qmui_kangyuanjilu;


    @Override
    public void initPresenter() {
        heSuanPresenter = new HeSuanPresenter();
        heSuanPresenter.setVM(this, this);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {
        // The page URL goes in the "html" extra with an empty "title"; the qmui_kangyuanshipin
        // tile below does the same.
        iv_kangyuanshouce.setOnClickListener((view)-> {
            Intent intent = new Intent(this, NormalHtmlActivity.class);
            intent.putExtra("html", "https://mp.weixin.qq.com/s/_hccJ5jFJyQSVrbY-tNKew");
            intent.putExtra("title", "");
            startActivity(intent);
        });
        // Ends this activity only; nothing is passed back to the caller.
        iv_back.setOnClickListener((view)-> {
            finish();
        });
        // Uses BaseActivity.startActivity(Class), which passes no extras.
        qmui_kangyuanzice.setOnClickListener((view)-> {
            startActivity(HeSuanZiCeActivity.class);
        });
        qmui_kangyuanjilu.setOnClickListener((view)-> {
            startActivity(HeSuanJiLuActivity.class);
        });
        qmui_kangyuanshipin.setOnClickListener((view)-> {
            Intent intent = new Intent(this, NormalHtmlActivity.class);
            intent.putExtra("html", "https://mp.weixin.qq.com/s/sCZLU9tLRGSQXZB4G0c7iw");
            intent.putExtra("title", "");
            startActivity(intent);
        });

    }


    /**
     * Names the layout that must hold every id bound above, or binding fails at startup.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_hesuan;
    }

    @Override
    public void showDefault(int code, String info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
