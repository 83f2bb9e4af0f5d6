/*
 * Screen that inflates the hospital list layout and closes when the back arrow is tapped. It
 * implements the hospital view contract's callbacks.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import android.widget.ImageView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;

public class HospitalListActivity extends BaseActivity implements HospitalContract.View {

    @Override
    public void initView() {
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
    public void HospitalList(HospitalListBean hospitalListBean) {

    }

    @Override
    public void CheckReserveInfo(HostitalCodeBean hostitalBean) {

    }

    @Override
    public void CheckReserve(HospitalCheckReserve hospitalCheckReserve) {
    }

    @Override
    public void showDefault(int type, String errormsg) {

    }

    /**
     * Filled in by the generated view binding, so it is null until binding has run.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    public int getLayoutId() {
        // This layout must contain a view with id iv_back, since the binding looks that id up as
        // required.
        return R.layout.activity_hospital_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initListener() {
        // Finishing the activity is the arrow's only action; no result is set for the caller.
        iv_back.setOnClickListener(v->finish());
    }
}
