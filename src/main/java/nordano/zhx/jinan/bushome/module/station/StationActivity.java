/*
 * Shows the details of one bus station. It reads the station id from the intent's "url" extra and
 * asks StationPresenter to load it. The returned name, number, road, tag and the lines passing the
 * station are then written into the text views. The loading, toast and default callbacks are
 * empty, so a failed request leaves the fields blank.
 */
package nordano.zhx.jinan.bushome.module.station;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.law.bean.GetStationInfoByIdBean;

import java.io.IOException;

public class StationActivity extends BaseActivity implements StationContract.View {

    private String stationId = "";



    @BindView(R.id.iv_back)ImageView iv_back;

    StationPresenter stationPresenter;

    @BindView(R.id.tv_stationName)TextView tv_stationName;
    @BindView(R.id.tv_station_hao)TextView tv_station_hao;
    @BindView(R.id.tv_daolu)TextView tv_daolu;
    @BindView(R.id.tv_beizhu)TextView tv_beizhu;
    @BindView(R.id.tv_tujingxianlu)TextView tv_tujingxianlu;



    @Override
    public int getLayoutId() {
        return R.layout.activity_station;
    }

    @Override
    public void initView() {
        // The id comes from the "url" extra. When that extra is absent the value is null, and null
        // is passed on to the request.
        stationId = getIntent().getStringExtra("url");
        try {
            stationPresenter.GetStationInfoById(stationId);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void initPresenter() {
        stationPresenter = new StationPresenter();
        stationPresenter.setVM(this,this);
    }

    @Override
    public void GetStationInfoById(GetStationInfoByIdBean bean) {
        String line = "";
        System.out.println();

        tv_stationName.setText(bean.getResult().getName());
        // The fixed prefix "370102003" is joined directly to the station id, so an id of 15 is
        // shown as "37010200315".
        tv_station_hao.setText("370102003" + bean.getResult().getStationId() + "");
        tv_daolu.setText(bean.getResult().getRoad());
        tv_beizhu.setText(bean.getResult().getPublicTag());

        // Each line's text1 is followed by ";", so lines A and B give "A;B;" and an empty list
        // gives "".
        for (int i = 0; i < bean.getResult().getLine().size(); i++) {
            line += bean.getResult().getLine().get(i).getText1() + ";";
        }
        tv_tujingxianlu.setText(line);



    }

    @Override
    public void showDefault(int flag, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Left empty, so the error messages the presenter passes here are not shown.
     */
    @Override
    public void showToast(String msg) {

    }
}
