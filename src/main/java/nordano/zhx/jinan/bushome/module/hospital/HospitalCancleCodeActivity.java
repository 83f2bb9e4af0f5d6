/*
 * Shows one health-check reservation and checks the user in. initView takes the "url" extra as the
 * reservation id and asks the presenter for its details. CheckReserveInfo fills the text views and
 * keeps the returned id, and the button sends both ids through CheckReserve. Both requests go
 * through the HospitalPresenter created in initPresenter.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.layout.QMUIButton;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.AVLoadingIndicatorView;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckPostReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodePostBean;

import java.io.IOException;

public class HospitalCancleCodeActivity extends BaseActivity implements HospitalContract.View{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.qmui_qiandao)
    QMUIButton qmui_qiandao;
    HospitalPresenter hospitalPresenter;

    @BindView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_workNo)
    TextView tv_workNo;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.tv_timePart)
    TextView tv_timePart;

    /**
     * local_id comes from the launching intent. local_reserveId is filled only when
     * CheckReserveInfo arrives, so a tap before that sends the initial value.
     */
    String local_id = "";
    String local_reserveId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_cancle_code;
    }

    @Override
    public void initView() {
        local_id = getIntent().getStringExtra("url");
        // hospitalPresenter must exist by this point. If it is still null, this catch absorbs the
        // NullPointerException and no details are requested. A missing "url" extra leaves local_id
        // null, and it is sent as is.
        try{
            HostitalCodePostBean hostitalCodePostBean = new HostitalCodePostBean();
            hostitalCodePostBean.setId(local_id);
            hospitalPresenter.CheckReserveInfo(hostitalCodePostBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        //返回
        iv_back.setOnClickListener(v->finish());
        qmui_qiandao.setOnClickListener(v->{
            try {
                HospitalCheckPostReserve hospitalCheckPostReserve = new HospitalCheckPostReserve();
                hospitalCheckPostReserve.setId(local_id);
                hospitalCheckPostReserve.setReserveId(local_reserveId);
                hospitalPresenter.CheckReserve(hospitalCheckPostReserve);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initPresenter() {
        hospitalPresenter = new HospitalPresenter();
        hospitalPresenter.setVM(this,this);
    }

    @Override
    public void showLoading() {
        AVLoadingIndicatorView.showDialogForLoading(this, this);
    }

    @Override
    public void stopLoading() {
        AVLoadingIndicatorView.cancelDialogForLoading(this);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDefault(int type, String err) {

    }

    @Override
    public void HospitalList(HospitalListBean hospitalListBean) {
    }

    @Override
    public void CheckReserve(HospitalCheckReserve hospitalCheckReserve) {
        // The button text and a toast both report success. The click listener stays attached, so
        // another tap sends the check-in again.
        qmui_qiandao.setText("签到成功 退出体检");
        Toast.makeText(this,"签到成功 退出体检",Toast.LENGTH_LONG).show();
    }

    @Override
    public void CheckReserveInfo(HostitalCodeBean hostitalCodeBean) {
        // getResult() must be non-null, or this first line throws. The returned id is stored apart
        // from local_id and is later sent as the reserve id in the check-in.
        tv_name.setText(hostitalCodeBean.getResult().getRealname());
        tv_workNo.setText(hostitalCodeBean.getResult().getWorkNo());
        tv_hospitalName.setText(hostitalCodeBean.getResult().getHospitalName());
        tv_idCard.setText(hostitalCodeBean.getResult().getIdCard());
        tv_timePart.setText(hostitalCodeBean.getResult().getTimePart());
        local_reserveId = hostitalCodeBean.getResult().getId();
    }
}
