/*
 * Self-test entry screen. It fills the tester's name, phone and ID number from BusCache and shows
 * fixed department and post text. Two checkboxes act as a single choice between the tester and
 * someone else, and the choice is stored in personType. The next button opens
 * HeSuanShangChuanActivity without passing on personType or the typed addresses.
 */
package nordano.zhx.jinan.bushome.module.hesuan;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;

/**
 * @describe：核酸自测
 */
public class HeSuanZiCeActivity extends BaseActivity implements HeSuanContract.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.check_benren)
    AppCompatCheckBox check_benren;

    @BindView(R.id.check_feibenren)
    AppCompatCheckBox check_feibenren;

    @BindView(R.id.tv_xingming)
    TextView tv_xingming;

    @BindView(R.id.tv_shoujihao)
    TextView tv_shoujihao;

    @BindView(R.id.tv_bumen)
    TextView tv_bumen;

    @BindView(R.id.tv_gangwei)
    TextView tv_gangwei;

    @BindView(R.id.ed_caiyangdizhi)
    EditText ed_caiyangdizhi;

    @BindView(R.id.ed_xiangxidizhi)
    EditText ed_xiangxidizhi;

    @BindView(R.id.tv_shenfenzheng)
    TextView tv_shenfenzheng;

    @BindView(R.id.qmui_next)
    QMUIRoundRelativeLayout qmui_next;

    /**
     * Starts empty and is set only when a checkbox becomes checked; unchecking keeps the last
     * value.
     */
    private String personType="";


    @Override
    public int getLayoutId() {
        return R.layout.activity_hesuanzice;
    }

    @Override
    public void initView() {

        // BusCache values are read once, when the view is initialised, so later changes to them
        // are not shown.
        tv_xingming.setText(BusCache.name);
        // Department and post are constant strings, not user data.
        tv_bumen.setText("科技公司");
        tv_gangwei.setText("研发工程师");
        tv_shoujihao.setText(BusCache.phone);
        tv_shenfenzheng.setText(BusCache.idCard);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

        //返回
        iv_back.setOnClickListener(v -> {
            finish();
        });

        //本人
        check_benren.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one box unchecks the other. The unchecked event that follows is ignored, so
            // the two listeners do not keep calling each other.
            if (isChecked){
                personType="本人";
                check_feibenren.setChecked(false);
            }
        });

        //非本人
        check_feibenren.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                personType="非本人";
                check_benren.setChecked(false);
            }
        });

        //跳转下一页
        qmui_next.setOnClickListener(v -> {
            // Opens the upload screen; this screen stays on the back stack beneath it.
            startActivity(HeSuanShangChuanActivity.class);
        });

    }

    /**
     * The HeSuanContract.View callbacks are left empty.
     */
    @Override
    public void showDefault(int code, String info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
