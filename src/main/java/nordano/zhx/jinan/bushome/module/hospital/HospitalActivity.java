/*
 * Health-check home screen: initView fills the profile card from values held in BusCache, and
 * initListener wires each rounded tile to JumpHelp.jumpHtml, which opens NormalHtmlActivity on a
 * fixed address. HospitalActivity_ViewBinding assigns the view fields, so they must be bound
 * before initView or initListener runs. A HospitalPresenter is created with this activity as its
 * view, but the contract callbacks in this class take no action on the results.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.home.JumpHelp;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;

public class HospitalActivity extends BaseActivity implements HospitalContract.View{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    HospitalPresenter hospitalPresenter;
    @BindView(R.id.qmui_person_tijian)
    QMUIRadiusImageView qmui_person_tijian;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_workNo)
    TextView tv_workNo;
    @BindView(R.id.healthy_status)
    TextView healthy_status;
    @BindView(R.id.qmui_yuyuetijian)
    QMUIRoundRelativeLayout qmui_yuyuetijian;
    @BindView(R.id.qmui_tijianbaogao)
    QMUIRoundRelativeLayout qmui_tijianbaogao;
    @BindView(R.id.qmui_tijianxuzhi_xi)
    QMUIRoundRelativeLayout qmui_tijianxuzhi_xi;
    @BindView(R.id.qmui_tijianxuzhi_zhongxin)
    QMUIRoundRelativeLayout qmui_tijianxuzhi_zhongxin;
    @BindView(R.id.qmui_ticantaocan_zhongxin)
    QMUIRoundRelativeLayout qmui_ticantaocan_zhongxin;
    @BindView(R.id.qmui_yuyueliebiao)
    QMUIRoundRelativeLayout qmui_yuyueliebiao;
    @BindView(R.id.qmui_tijianxuzhi_dong)
    QMUIRoundRelativeLayout qmui_tijianxuzhi_dong;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital;
    }

    @Override
    public void initView() {
        initPerson();
    }

    /**
     * Reads BusCache directly and runs only from initView, so the card shows the values cached
     * when the screen opened and does not change afterwards.
     */
    private void initPerson(){
        //初始化个人信息
        if(BusCache.sex.equals("1")){
            Glide.with(this).load(R.mipmap.person_nan).into(qmui_person_tijian);
        }else{
            Glide.with(this).load(R.mipmap.person_nv).into(qmui_person_tijian);
        }
        tv_name.setText(BusCache.name);
        tv_workNo.setText(BusCache.workNo);
        //是否已体检
        if(BusCache.isHealthy.equals("1")){
            healthy_status.setText("已体检");
        }else{
            healthy_status.setText("未体检");
        }
    }

    @Override
    public void initListener() {
        //返回
        iv_back.setOnClickListener(v->finish());

        //预约体检
        qmui_yuyuetijian.setOnClickListener(v->{
            // Every tile passes oa 0 and showTitle true, and these three pass an empty title
            // string. The three addresses differ only in the part after "#", which is the in-page
            // route that the web screen receives.
            JumpHelp.jumpHtml(this,"https://portal.example/yytj/index.html#/pages/index/yuyue","",true,0);
        });
        //体检报告
        qmui_tijianbaogao.setOnClickListener(v->{
            JumpHelp.jumpHtml(this,"https://portal.example/yytj/index.html#/pages/index/baogao","",true,0);
        });
        //预约列表
        qmui_yuyueliebiao.setOnClickListener(v->{
            JumpHelp.jumpHtml(this,"https://portal.example/yytj/index.html#/pages/index/yuyueJilu","",true,0);
        });
        //体检须知-西院
        qmui_tijianxuzhi_xi.setOnClickListener(v->{
            // The img query value is percent-encoded so that its own colons and slashes stay
            // inside that one parameter. To change the image, replace the whole encoded value
            // rather than pasting a plain address.
            JumpHelp.jumpHtml(this,"https://portal.example/static/miniprogram/img.html?img=https%3A%2F%2Foss-cdn-files.oss-cn-beijing.aliyuncs.com%2F20220624%2Fportal%2F1%2F9320f2a1-9afc-4095-b8c5-a9bbda92accb.png","体检须知（西院区）",true,0);
        });
        //体检须知-中心院区
        qmui_tijianxuzhi_zhongxin.setOnClickListener(v->{
            JumpHelp.jumpHtml(this,"https://portal.example/static/miniprogram/img.html?img=https%3A%2F%2Foss-cdn-files.oss-cn-beijing.aliyuncs.com%2F20220624%2Fportal%2F1%2Fdd5e183e-4c32-423f-a0c9-ce3c755bfd09.png","体检须知（中心院区）",true,0);
        });
        //体检帮助-中心院区
        qmui_ticantaocan_zhongxin.setOnClickListener(v->{
            JumpHelp.jumpHtml(this,"https://portal.example/static/miniprogram/img.html?img=https%3A%2F%2Foss-cdn-files.oss-cn-beijing.aliyuncs.com%2F20220627%2Fportal%2F1%2F40937a5e-715d-4ff9-bf64-076bd8a8080f.png","体检帮助（中心院区）",true,0);
        });
        //体检须知-东院
        qmui_tijianxuzhi_dong.setOnClickListener(v->{
            JumpHelp.jumpHtml(this,"https://portal.example/static/miniprogram/img.html?img=https%3A%2F%2Foss-cdn-files.oss-cn-beijing.aliyuncs.com%2F20220624%2Fportal%2F1%2F92f5d254-00f0-4d14-8975-31cd2e08f319.png","体检须知（东院区）",true,0);
        });
    }

    @Override
    public void initPresenter() {
        hospitalPresenter = new HospitalPresenter();
        hospitalPresenter.setVM(this,this);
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

    @Override
    public void showDefault(int type, String err) {

    }

    @Override
    public void HospitalList(HospitalListBean hospitalListBean) {

    }

    @Override
    public void CheckReserve(HospitalCheckReserve hospitalCheckReserve) {

    }

    @Override
    public void CheckReserveInfo(HostitalCodeBean hostitalCodeBean) {

    }

}
