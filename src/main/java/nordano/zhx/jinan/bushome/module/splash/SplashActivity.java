/*
 * Splash screen that first restores the saved login state and builds the user-agent string into
 * BusCache, then asks the presenter for the launch config. When the config arrives, it stores the
 * base and update info, shows a five-second countdown and the launch image, and posts a jump that
 * runs after five seconds. The jump goes to the main screen when logged in and to the login screen
 * otherwise. Tapping the countdown or the image skips ahead early, and a failed config request
 * moves on at once through showDefault. Each exit through the handler, the countdown or the image
 * tap also finishes the activity.
 */
package nordano.zhx.jinan.bushome.module.splash;

import android.content.res.Configuration;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.AVLoadingIndicatorView;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.home.JumpHelp;
import nordano.zhx.jinan.bushome.module.login.LoginActivity;
import nordano.zhx.jinan.bushome.module.login.view.TimeCountSplash;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.module.splash.bean.GetLaunchConfigBean;
import nordano.zhx.jinan.bushome.utils.AppUtils;
import nordano.zhx.jinan.bushome.utils.DeviceUtils;
import nordano.zhx.jinan.bushome.utils.RxNetTool;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import java.io.IOException;

public class SplashActivity extends BaseActivity implements SplashContract.View {


    @BindView(R.id.iv_firing)
    ImageView iv_firing;

    SplashPresenter splashPresenter;

    @BindView(R.id.qm_time)
    QMUIRoundLinearLayout qm_time;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Counts 5000 ms in 1000 ms steps and writes into tv_time. It is built in initView and started
     * only once the config has arrived.
     */
    private TimeCountSplash timeCount;
    /**
     * Holds the delayed jump. Every early exit and onDestroy remove it, so the jump does not open
     * a second screen after the activity has gone.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // 5 * 1000 gives 5000 ms in all and 1000 ms per tick, which matches the 5000 ms delay
        // posted in GetLaunchConfig.
        timeCount = new TimeCountSplash(5 * 1000, 1000, tv_time);
        // These two calls must come before the request, because the presenter sends
        // BusCache.userAgent and BusCache.token with it. splashPresenter must already be set by
        // initPresenter, or this call throws a NullPointerException.
        initBusCache();
        initUserAgent();
        try {
            splashPresenter.GetLaunchConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void initBusCache() {

        // With no stored token the default is "", so the fields below are not loaded and
        // BusCache.isLogin keeps whatever value it already had.
        BusCache.token = SpUtils.getString(this,"token","");
        if( ! BusCache.token.equals("")){
            BusCache.isLogin = true;

            BusCache.name = SpUtils.getString(this,"name","");
            BusCache.sex = SpUtils.getString(this,"sex","");
            BusCache.workNo = SpUtils.getString(this,"workNo","");
            BusCache.phone = SpUtils.getString(this,"phone","");
            BusCache.idCard = SpUtils.getString(this,"idCard","");
            BusCache.company = SpUtils.getString(this,"company","");

            System.out.println();
        }


    }

    @Override
    public void initListener() {
        // Skip: drop the pending delayed jump, stop the countdown, then jump and finish, in the
        // same order the timed path uses.
        qm_time.setOnClickListener(view -> {
            handler.removeCallbacksAndMessages(null);
            cancelTime();
            jumpNext();
            finish();
        });
    }

    @Override
    public void initPresenter() {
        splashPresenter = new SplashPresenter();
        splashPresenter.setVM(this,this);
    }

    @Override
    public void GetLaunchConfig(GetLaunchConfigBean getLaunchConfigBean) {

        // Saved first, so the cached values are in place before any screen is opened from here.
        initSaveBaseInfo(getLaunchConfigBean);

        qm_time.setVisibility(android.view.View.VISIBLE);
        timeCount.start();

        Glide.with(this)
                .load(getLaunchConfigBean.getResult().getLaunchBg().getUrl())
                .into(iv_firing);

        // Unlike the skip button, an image tap also calls dealJump with the config's jump type and
        // URL after jumpNext. That opens the promoted target on top of the main or login screen.
        iv_firing.setOnClickListener(view -> {
            handler.removeCallbacksAndMessages(null);
            cancelTime();
            jumpNext();
            finish();

            JumpHelp.dealJump(this,this,
                    getLaunchConfigBean.getResult().getLaunchBg().getJumpType(),
                    getLaunchConfigBean.getResult().getLaunchBg().getJumpUrl(),
                    "",false);
        });

        // Runs 5000 ms after the config arrived, unless a skip or onDestroy has removed it first.
        handler.postDelayed(() -> {
            cancelTime();

            jumpNext();
            finish();
        },5 * 1000);

    }

    /**
     * Each group is copied only when the server sent it. The values are turned into strings with +
     * "", so a value of 1 becomes "1". The sex read from preferences is overwritten here.
     */
    private void initSaveBaseInfo(GetLaunchConfigBean getLaunchConfigBean) {
        if(getLaunchConfigBean.getResult().getBaseInfo() != null){
            BusCache.isHealthy = getLaunchConfigBean.getResult().getBaseInfo().getIsHealthy() + "";
            BusCache.isExamine =  getLaunchConfigBean.getResult().getBaseInfo().getIsExamine() + "";
            BusCache.sex =  getLaunchConfigBean.getResult().getBaseInfo().getSex() + "";
        }
        if(getLaunchConfigBean.getResult().getUpdate() != null){
            BusCache.url_down = getLaunchConfigBean.getResult().getUpdate().getUrl();
            BusCache.msg_down = getLaunchConfigBean.getResult().getUpdate().getMsg();
            BusCache.versionCode = getLaunchConfigBean.getResult().getUpdate().getVersionCode();
            // A missing update group leaves the earlier update fields in BusCache unchanged.
            BusCache.force = getLaunchConfigBean.getResult().getUpdate().isForce();
        }
    }

    /**
     * The launch config could not be had: goes on to the next screen at once.
     */
    @Override
    public void showDefault(int flag, String msg) {
        jumpNext();
        finish();
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog that the presenter starts before the request and closes once a
        // result or an error arrives.
        AVLoadingIndicatorView.showDialogForLoading(this,this);
    }

    @Override
    public void stopLoading() {
        AVLoadingIndicatorView.cancelDialogForLoading(this);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    /**
     * onFinish is called directly after cancel, so the countdown's finish handling also runs on
     * early exits.
     */
    public void cancelTime(){
        timeCount.cancel();
        timeCount.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a delayed jump that is still pending, so it cannot start a screen after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        // When the activity is finishing it returns here. The Glide request on iv_firing is
        // cleared only when it is destroyed without finishing.
        if(isFinishing())
            return;
        if(iv_firing == null){
            return;
        }
        Glide.with(this).clear(iv_firing);
        iv_firing = null;
    }


    private void initUserAgent() {

        // 2G, 3G, 4G and WIFI get their own names; NETWORK_UNKNOWN, NETWORK_NO and any other value
        // all give "UNKNOWN". A result on Wi-Fi in light mode looks like "Mozilla/5.0 (Linux;
        // Android <version>; <brand>/<model>) GJJAndroid/<versionCode> NetType/WIFI
        // BusQrCodeSdkVersion/4 DarkMode/0".
        int mNetWorkType = RxNetTool.getNetWorkType(this);
        String strNetworkType = "UNKNOWN";

        StringBuilder sb = new StringBuilder();
        sb.append("Mozilla/5.0");
        sb.append(" (Linux; Android " + DeviceUtils.getBuildVersion() + "; " + DeviceUtils.getPhoneBrand() + "/" + DeviceUtils.getTem_Model() + ")");
        sb.append(" ");
        sb.append("GJJAndroid");
        sb.append("/");
        sb.append(AppUtils.getAppVersionCode(BusHomeApplication.getAppContext()));

        if (mNetWorkType == RxNetTool.NETWORK_2G) {
            strNetworkType = "2G";
            sb.append(" NetType/" + strNetworkType);
        } else if (mNetWorkType == RxNetTool.NETWORK_3G) {
            strNetworkType = "3G";
            sb.append(" NetType/" + strNetworkType);
        } else if (mNetWorkType == RxNetTool.NETWORK_4G) {
            strNetworkType = "4G";
            sb.append(" NetType/" + strNetworkType);
        } else if (mNetWorkType == RxNetTool.NETWORK_UNKNOWN) {
            strNetworkType = "UNKNOWN";
            sb.append(" NetType/" + strNetworkType);
        } else if (mNetWorkType == RxNetTool.NETWORK_NO) {
            strNetworkType = "UNKNOWN";
            sb.append(" NetType/" + strNetworkType);
        } else if (mNetWorkType == RxNetTool.NETWORK_WIFI) {
            strNetworkType = "WIFI";
            sb.append(" NetType/" + strNetworkType);
        } else {
            strNetworkType = "UNKNOWN";
            sb.append(" NetType/" + strNetworkType);
        }
        sb.append(" BusQrCodeSdkVersion/4");
        sb.append(" DarkMode/" + isNightMode());

        //保存到全局userAgent中
        BusCache.userAgent = sb.toString();
    }

    /**
     * 暗黑模式
     */
    public int isNightMode() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int mUiMode = mConfiguration.uiMode;
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_YES gives 1, while both "no"
        // and "undefined" give 0, and that value goes into the DarkMode part of the user agent.
        if ((mUiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            return 1;
        } else {
            return 0;
        }
    }

    public void jumpNext(){
        // isLogin is set by initBusCache when a non-empty token was stored.
        if(BusCache.isLogin){
            startActivity(MainActivity.class);
        }else{
            startActivity(LoginActivity.class);
        }
    }
}
