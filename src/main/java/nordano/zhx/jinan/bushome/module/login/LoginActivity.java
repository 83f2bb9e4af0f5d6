/*
 * Drives the login screen: a looping background video, a consent toggle, and a slide-up panel
 * holding four forms (work-number login, new-user activation, password reset, password recovery),
 * of which changeBottom shows one at a time. Button handlers validate the form fields locally,
 * build request beans and pass them to LoginPresenter. The presenter answers through the
 * LoginContract.View callbacks implemented here. Those callbacks share state through the static
 * BusCache fields: workNo and pass are written before a request and read again when login or
 * activation results arrive. A successful login also persists the user fields with SpUtils before
 * opening MainActivity.
 */
package nordano.zhx.jinan.bushome.module.login;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.AVLoadingIndicatorView;
import nordano.zhx.jinan.bushome.module.JisuanActivity;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.home.view.TimeCount;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendPostSms;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassPostBean;
import nordano.zhx.jinan.bushome.module.login.video.CustomVideoView;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    private static final String TAG = "LoginActivity";


    /**
     * Background video view; initVideo points it at a raw resource and restarts it on every
     * completion so it plays in a loop.
     */
    @BindView(R.id.videoview)
    CustomVideoView videoview;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;

    @BindView(R.id.tv_yinsizhengce)  //隐私政策
            TextView tv_yinsizhengce;

    @BindView(R.id.tv_yonghuxieyi)   //用户协议
            TextView tv_yonghuxieyi;

    @BindView(R.id.iv_chahao)
    ImageView iv_chahao;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.qmui_we)
    QMUIRoundRelativeLayout  qmui_we;

    @BindView(R.id.iv_yuanquan)
    ImageView iv_yuanquan;

    @BindView(R.id.qmui_gonghao)
    QMUIRoundRelativeLayout qmui_gonghao;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Consent flag toggled by iv_yuanquan; the work-number panel opens only while it is true, and
     * initGreen picks the checkbox icon from it.
     */
    boolean isYuanQuan=false;

    /**
     * True while the login password is shown as plain text; iv_eye flips it together with the
     * field's input type and icon.
     */
    boolean isEye=false;

    LoginPresenter loginPresenter;

    @BindView(R.id.tv_huoqu_yanzhengma)
    TextView tv_huoqu_yanzhengma;

    @BindView(R.id.et_gonghao)
    EditText et_gonghao;//工号

    @BindView(R.id.et_jihuo_shouji)
    EditText et_jihuo_shouji;

    @BindView(R.id.et_gonghao_mima)
    EditText et_gonghao_mima; //密码

    @BindView(R.id.ll_gonghaodenglu)
    LinearLayout ll_gonghaodenglu; //工号登录


    @BindView(R.id.ll_xinyonghudenglu)
    LinearLayout ll_xinyonghudenglu; //新用户登录

    @BindView(R.id.ll_chongzhimima)
    LinearLayout ll_chongzhimima; //重置密码

    @BindView(R.id.ll_zhaohuimima)
    LinearLayout ll_zhaohuimima; //找回密码



    @BindView(R.id.et_jihuo_yanzhengma)
    EditText et_jihuo_yanzhengma;//验证码

    @BindView(R.id.et_jihuo_shenfenzheng)
    EditText et_jihuo_shenfenzheng;//身份证



    @BindView(R.id.tv_zhaohuimima)
    TextView tv_zhaohuimima;//找回密码

    /**
     * Countdown for the activation form's SMS button; timeCount_chongzhi below does the same for
     * the recovery form, so the two buttons count down independently.
     */
    private TimeCount timeCount;

    private TimeCount timeCount_chongzhi;

    @BindView(R.id.et_chongzhi_shouji)
    EditText et_chongzhi_shouji;
    @BindView(R.id.tv_chongzhi_yanzhengma)
    TextView tv_chongzhi_yanzhengma;
    @BindView(R.id.et_chongzhi_yanzhengma)
    EditText et_chongzhi_yanzhengma;
    @BindView(R.id.et_chongzhi_chongzhi)
    EditText et_chongzhi_chongzhi;

    @BindView(R.id.et_chongzhi_queren)
    EditText et_chongzhi_queren;

    @BindView(R.id.et_chongzhi_shenfenzheng)
    EditText et_chongzhi_shenfenzheng;

    @BindView(R.id.qmui_chongzhi_jihuo)
    QMUIRoundRelativeLayout qmui_chongzhi_jihuo;

    @BindView(R.id.qmui_chongzhi_yanzhengma)
    QMUIRoundRelativeLayout qmui_chongzhi_yanzhengma;

    @BindView(R.id.qmui_gonghao_denglu)
    QMUIRoundRelativeLayout qmui_gonghao_denglu;

    @BindView(R.id.qmui_gonghao_jihuo)
    QMUIRoundRelativeLayout qmui_gonghao_jihuo;

    @BindView(R.id.qmui_huoqu_yanzhengma)
    QMUIRoundRelativeLayout qmui_huoqu_yanzhengma;

    @BindView(R.id.et_jihuo_xingming)
    EditText et_jihuo_xingming;

    @BindView(R.id.et_jihuo_chongzhi)
    EditText et_jihuo_chongzhi;

    @BindView(R.id.et_jihuo_queren)
    EditText et_jihuo_queren;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Binding must come first, since the timers and every init step below use the bound views.
        ButterKnife.bind(this);
        // Each timer is built once with the text view it drives, so start in the click handlers
        // and cancel in cancelTime act on the same instance.
        timeCount=new TimeCount(60000, 1000, tv_huoqu_yanzhengma);
        timeCount_chongzhi=new TimeCount(60000,1000,tv_chongzhi_yanzhengma);
        initVideo();
        initSliding_layout();
        initGreen();
    }

    private void initVideo() {

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the APK rather than from storage.
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bushouye));
        videoview.start();
        // Restarting on completion is what makes the video loop; without this listener it would
        // play once and stop.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                videoview.start();
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        return false;
                    }
                });
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop calls stopPlayback, so the URI must be set and playback started again when the
        // activity comes back.
        initVideo();
    }
    @Override
    protected void onStop() {
        super.onStop();
        videoview.stopPlayback();
        System.out.println("折叠的时候 是不是走了");
    }

    @Override
    public void initListener() {

        // Opens MainActivity without any login, and finishing removes this screen from the back
        // stack.
        qmui_we.setOnClickListener(view -> {

            startActivity(MainActivity.class);
            finish();
        });

        // The work-number form opens only after the consent icon has been ticked; otherwise only a
        // toast is shown and the panel stays closed.
        qmui_gonghao.setOnClickListener(view -> {
            if(isYuanQuan){
                changeBottom(1);
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }else{
                showToast("请阅读并同意相关隐私政策");
            }
        });

        // The close icon hides the keyboard before collapsing, because the panel's fields may
        // still hold focus and keep the keyboard open.
        iv_chahao.setOnClickListener(view -> {
            hideSoftKeyboard(this);
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });

        // The privacy-policy text opens JisuanActivity and finishes this activity.
        tv_yinsizhengce.setOnClickListener(view -> {
            startActivity(JisuanActivity.class);
            finish();
        });
        tv_yonghuxieyi.setOnClickListener(view -> {
        });

        // Either branch flips the flag and then redraws the icon with initGreen, so the image
        // always matches isYuanQuan.
        iv_yuanquan.setOnClickListener(view -> {
            if(isYuanQuan){
                isYuanQuan=false;
                initGreen();
            }else{
                isYuanQuan=true;
                initGreen();
            }
        });

        qmui_gonghao_denglu.setOnClickListener(view -> {
            gongHaoDengLu();
        });

        qmui_gonghao_jihuo.setOnClickListener(view -> {
            gongHaoDengJiHuo();
        });
        // Requests an SMS code for the activation form, but only after getIdentifyData accepts the
        // phone number; on rejection neither the request nor the countdown starts.
        tv_huoqu_yanzhengma.setOnClickListener(view -> {
            try {
                if(getIdentifyData()){
                    PhoneLoginSendPostSms phoneLoginSendPostSms=new PhoneLoginSendPostSms();
                    phoneLoginSendPostSms.setPhone(et_jihuo_shouji.getText().toString().trim());
                    loginPresenter.PhoneLoginSendSms(phoneLoginSendPostSms);
                    // The countdown starts as soon as the request has been handed to the
                    // presenter, without waiting for the send result.
                    timeCount.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });


        // Same flow as the activation SMS button, but it reads the recovery form's phone field and
        // drives timeCount_chongzhi.
        tv_chongzhi_yanzhengma.setOnClickListener(view -> {
            try {
                if(getIdentifyData_chongzhi()){
                    PhoneLoginSendPostSms phoneLoginSendPostSms=new PhoneLoginSendPostSms();
                    phoneLoginSendPostSms.setPhone(et_chongzhi_shouji.getText().toString().trim());
                    loginPresenter.PhoneLoginSendSms(phoneLoginSendPostSms);
                    timeCount_chongzhi.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // Switches the password field between hidden and visible by changing its input type, and
        // swaps the eye icon to match.
        iv_eye.setOnClickListener(view -> {
            if(isEye){
                Glide.with(this).load(R.mipmap.eye_close).into(iv_eye);
                //设置EditText文本为隐藏
                et_gonghao_mima.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // Changing the input type can move the cursor, so the selection is put back at the
                // end of the current text.
                et_gonghao_mima.setSelection(et_gonghao_mima.getText().length());
                isEye=false;
            }else {
                Glide.with(this).load(R.mipmap.eye_open).into(iv_eye);
                //设置EditText文本为可见的
                et_gonghao_mima.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                et_gonghao_mima.setSelection(et_gonghao_mima.getText().length());
                isEye=true;
            }
        });

        // The recovery form opens without checking the consent flag, unlike the work-number
        // button.
        tv_zhaohuimima.setOnClickListener(view -> {
            changeBottom(4);
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        });

        qmui_chongzhi_jihuo.setOnClickListener(view -> {
            zhaoHuiMiMa();
        });
    }

    @Override
    public void initPresenter() {
        // The presenter is created here and handed this activity through setVM; the click handlers
        // and the Register callback all call loginPresenter.
        loginPresenter=new LoginPresenter();
        loginPresenter.setVM(this,this);
    }

    private void initSliding_layout() {

        // With touch disabled the panel cannot be dragged, so it opens and closes only through
        // setPanelState calls in this class.
        sliding_layout.setTouchEnabled(false);
        // The listener only logs slide offsets and state changes; the panel's behaviour does not
        // depend on it.
        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
                if (slideOffset==0.0){
                    System.out.println("折叠0.0");
                }else if (slideOffset==1.0){
                    System.out.println("折叠1.0");
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);

            }
        });
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first collapses an expanded or anchored panel and leaves the screen open; only when
        // the panel is already collapsed does the default back handling run.
        if (sliding_layout != null &&
                (sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                        sliding_layout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)){
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }else{
            super.onBackPressedSupport();
        }
    }

    /**
     * Shows exactly one of the four form layouts and sets the matching title: 1 work-number login,
     * 2 new-user activation, 3 reset password, 4 recover password. Any other value changes
     * nothing.
     */
    public void changeBottom(int type){
        if(type==1){
            ll_gonghaodenglu.setVisibility(View.VISIBLE);
            ll_xinyonghudenglu.setVisibility(View.GONE);
            ll_chongzhimima.setVisibility(View.GONE);
            ll_zhaohuimima.setVisibility(View.GONE);
            tv_title.setText("工号登录");
        }else if(type==2){
            ll_gonghaodenglu.setVisibility(View.GONE);
            ll_xinyonghudenglu.setVisibility(View.VISIBLE);
            ll_chongzhimima.setVisibility(View.GONE);
            ll_zhaohuimima.setVisibility(View.GONE);
            tv_title.setText("新用户登录");
        }else if(type==3){
            ll_gonghaodenglu.setVisibility(View.GONE);
            ll_xinyonghudenglu.setVisibility(View.GONE);
            ll_chongzhimima.setVisibility(View.VISIBLE);
            ll_zhaohuimima.setVisibility(View.GONE);
            tv_title.setText("重置密码");
        }else if(type==4){//找回密码
            ll_gonghaodenglu.setVisibility(View.GONE);
            ll_xinyonghudenglu.setVisibility(View.GONE);
            ll_chongzhimima.setVisibility(View.GONE);
            ll_zhaohuimima.setVisibility(View.VISIBLE);
            tv_title.setText("找回密码");
        }
    }


    /**
     * Loads the ticked or unticked circle image with Glide, depending on isYuanQuan.
     */
    private void initGreen() {
        if(isYuanQuan){
            Glide.with(this).load(R.mipmap.login_select).into(iv_yuanquan);
        }else{
            Glide.with(this).load(R.mipmap.login_select_un).into(iv_yuanquan);
        }
    }


    /**
     *  工号登录
     * @param workNoLoginBean
     */
    @Override
    public void workNoLogin(WorkNoLoginBean workNoLoginBean) {
        // Code 200 copies the user fields from the result into BusCache; sex and idCard are
        // concatenated with an empty string, so they are stored as text.
        if(workNoLoginBean.getCode()==200){
            BusCache.workNo=workNoLoginBean.getResult().getUserInfo().getWorkNo();
            BusCache.name=workNoLoginBean.getResult().getUserInfo().getRealname();
            BusCache.phone=workNoLoginBean.getResult().getUserInfo().getPhone();
            BusCache.sex=workNoLoginBean.getResult().getUserInfo().getSex()+"";
            BusCache.idCard= workNoLoginBean.getResult().getUserInfo().getIdCard()+"";
            // Only the first department's name is used, and company stays untouched when the list
            // is null or empty.
            if(workNoLoginBean.getDeparts()!=null && !workNoLoginBean.getDeparts().isEmpty()){
                BusCache.company=workNoLoginBean.getDeparts().get(0).getDepartName()+"";
            }
            BusCache.token=workNoLoginBean.getResult().getToken();
            BusCache.isLogin=true;
            // Persists the account under zhanghao and mima, with mima taken from BusCache.pass,
            // which gongHaoDengLu or gongHaoDengJiHuo set before the request. The profile fields
            // and the token are saved under their own keys.
            SpUtils.putString(this,"zhanghao",BusCache.workNo);
            SpUtils.putString(this,"mima",BusCache.pass);

            SpUtils.putString(this,"workNo",BusCache.workNo);
            SpUtils.putString(this,"phone",BusCache.phone);
            SpUtils.putString(this,"sex",BusCache.sex);
            SpUtils.putString(this,"name",BusCache.name);
            SpUtils.putString(this,"idCard",BusCache.idCard);
            if(workNoLoginBean.getDeparts()!=null && !workNoLoginBean.getDeparts().isEmpty()){
                SpUtils.putString(this,"company",BusCache.company);
            }
            SpUtils.putString(this,"token",BusCache.token);
            // Collapses the panel, opens MainActivity and finishes, so back from the main screen
            // does not return here.
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            startActivity(MainActivity.class);
            finish();
        }else if(workNoLoginBean.getCode()==654){//需要激活
            BusCache.workNo=et_gonghao.getText().toString().trim();
            changeBottom(2);
        }
    }

    @Override
    public void Register() {
        // Called after activation: logs in again with the work number saved on code 654 and the
        // password gongHaoDengJiHuo stored in BusCache.pass, so the result comes back through
        // workNoLogin.
        WorkNoLoginPostBean workNoLoginPostBean=new WorkNoLoginPostBean();
        workNoLoginPostBean.setUsername(BusCache.workNo);
        workNoLoginPostBean.setPassword(BusCache.pass);
        try {
            loginPresenter.workNoLogin(workNoLoginPostBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ResetPassword() {
        // Recovery finished: shows a short toast and closes the panel so the login entry is
        // visible again.
        Toast.makeText(this,"找回密码成功",Toast.LENGTH_SHORT).show();
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void PhoneLoginSendSms() {

    }

    @Override
    public void showLoading() {
        // Shows and hides a loading dialog through AVLoadingIndicatorView's static helpers,
        // passing this activity.
        AVLoadingIndicatorView.showDialogForLoading(this,this);
    }

    @Override
    public void stopLoading() {
        AVLoadingIndicatorView.cancelDialogForLoading(this);
    }

    @Override
    public void showDefault(int code, String msg) {

    }

    @Override
    public void showToast(String str) {
        Toast.makeText(this,str,Toast.LENGTH_LONG).show();
    }


    /**
     * 工号 登录
     */
    public void gongHaoDengLu(){
        // Both fields are trimmed, so input made only of spaces counts as empty.
        String gonghao=et_gonghao.getText().toString().trim();
        String gonghaomima=et_gonghao_mima.getText().toString().trim();
        boolean isCanLogin=true;
        // The checks do not return early, so an empty work number and an empty password each show
        // their own toast.
        if(gonghao.equals("")){
            isCanLogin=false;
            Toast.makeText(this,"工号不能为空",Toast.LENGTH_LONG).show();
        }
        if(gonghaomima.equals("")){
            isCanLogin=false;
            Toast.makeText(this,"密码不能为空",Toast.LENGTH_LONG).show();
        }

        if(isCanLogin){//可以登录
            try {
                // The password is kept in BusCache.pass before the request because workNoLogin
                // later saves it under the mima key.
                BusCache.pass=gonghaomima;
                WorkNoLoginPostBean workNoLoginPostBean=new WorkNoLoginPostBean();
                workNoLoginPostBean.setUsername(gonghao);
                workNoLoginPostBean.setPassword(gonghaomima);
                loginPresenter.workNoLogin(workNoLoginPostBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    private void zhaoHuiMiMa(){
        // These fields are not trimmed, so a value of spaces alone passes the empty checks below.
        String et_chongzhi_chongzhi_str=et_chongzhi_chongzhi.getText().toString(); //重置密码
        String et_chongzhi_queren_str=et_chongzhi_queren.getText().toString(); //确认密码
        String et_chongzhi_shenfenzheng_str=et_chongzhi_shenfenzheng.getText().toString();  //身份证
        String  et_chongzhi_shouji_str=et_chongzhi_shouji.getText().toString(); //手机号吗
        String et_chongzhi_yanzhengma_str=et_chongzhi_yanzhengma.getText().toString(); //验证码

        boolean isCanZhaoHui=true;
        // The new password must be non-empty and pass checkPassword; the confirmation is checked
        // the same way, but the two entries are not compared here, and both are sent in the bean.
        if(et_chongzhi_chongzhi_str.equals("")){
            isCanZhaoHui=false;
            Toast.makeText(this,"重置新密码不能为空",Toast.LENGTH_LONG).show();
        }else{
            if(checkPassword(et_chongzhi_chongzhi_str)){
            }else{
                isCanZhaoHui=false;
                Toast.makeText(this,"新密码规则为同时包含大小写字母数字和特殊字符",Toast.LENGTH_LONG).show();
            }

        }
        // Every check runs even after one has failed, so several toasts can appear from one tap,
        // and the request goes out only if all of them passed.
        if(et_chongzhi_queren_str.equals("")){
            isCanZhaoHui=false;
            Toast.makeText(this,"确认密码不能为空",Toast.LENGTH_LONG).show();
        }else{
            if(checkPassword(et_chongzhi_queren_str)){
            }else{
                Toast.makeText(this,"新密码规则为同时包含大小写字母数字和特殊字符",Toast.LENGTH_LONG).show();
                isCanZhaoHui=false;
            }
        }

        // The phone number here is tested only for being non-empty; the 11-character rule is
        // applied only when an SMS code is requested.
        if(et_chongzhi_shouji_str.equals("")){
            isCanZhaoHui=false;
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_LONG).show();
        }
        if(et_chongzhi_yanzhengma_str.equals("")){
            isCanZhaoHui=false;
            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_LONG).show();
        }

        if(et_chongzhi_shenfenzheng_str.equals("")){
            isCanZhaoHui=false;
            Toast.makeText(this,"身份证不能为空",Toast.LENGTH_LONG).show();
        }
        // The bean carries the ID card number, both password entries, the phone number and the SMS
        // code, and goes to the presenter's ResetPassword; success arrives through the
        // ResetPassword callback.
        if(isCanZhaoHui){
            ZhaoHuiPassPostBean zhaoHuiPassPostBean=new ZhaoHuiPassPostBean();
            zhaoHuiPassPostBean.setIdCard(et_chongzhi_shenfenzheng_str);
            zhaoHuiPassPostBean.setPassword(et_chongzhi_chongzhi_str);
            zhaoHuiPassPostBean.setConfirmPassword(et_chongzhi_queren_str);
            zhaoHuiPassPostBean.setPhone(et_chongzhi_shouji_str);
            zhaoHuiPassPostBean.setCode(et_chongzhi_yanzhengma_str);
            try {
                loginPresenter.ResetPassword(zhaoHuiPassPostBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void gongHaoDengJiHuo(){
        // Only the name is trimmed; the other fields are used exactly as typed.
        String et_jihuo_xingming_str=et_jihuo_xingming.getText().toString().trim(); //姓名
        String et_jihuo_chongzhi_str=et_jihuo_chongzhi.getText().toString(); //重置密码
        String et_jihuo_queren_str=et_jihuo_queren.getText().toString(); //确认密码
        String et_jihuo_shouji_str=et_jihuo_shouji.getText().toString(); //手机号吗
        String et_jihuo_yanzhengma_str=et_jihuo_yanzhengma.getText().toString(); //验证码
        String  et_jihuo_shenfenzheng_str=et_jihuo_shenfenzheng.getText().toString();  //身份证
        boolean isCanJiHuo=true;
        // Same accumulate-then-send pattern as zhaoHuiMiMa, with the name as an extra required
        // field.
        if(et_jihuo_xingming_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"姓名不能为空",Toast.LENGTH_LONG).show();
        }
        if(et_jihuo_chongzhi_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"重置新密码不能为空",Toast.LENGTH_LONG).show();
        }else{
            if(checkPassword(et_jihuo_chongzhi_str)){
            }else{
                isCanJiHuo=false;
                Toast.makeText(this,"新密码规则为同时包含大小写字母数字和特殊字符",Toast.LENGTH_LONG).show();
            }

        }
        if(et_jihuo_queren_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"确认密码不能为空",Toast.LENGTH_LONG).show();
        }else{
            if(checkPassword(et_jihuo_queren_str)){
            }else{
                isCanJiHuo=false;
                Toast.makeText(this,"新密码规则为同时包含大小写字母数字和特殊字符",Toast.LENGTH_LONG).show();
            }
        }

        if(et_jihuo_shouji_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"手机号不能为空",Toast.LENGTH_LONG).show();
        }
        if(et_jihuo_yanzhengma_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"验证码不能为空",Toast.LENGTH_LONG).show();
        }

        if(et_jihuo_shenfenzheng_str.equals("")){
            isCanJiHuo=false;
            Toast.makeText(this,"身份证不能为空",Toast.LENGTH_LONG).show();
        }

        if(isCanJiHuo){
            // BusCache.pass is set before the request because the Register callback logs in with
            // it afterwards.
            BusCache.pass=et_jihuo_chongzhi_str;
            RegisterPostBean registerPostBean=new RegisterPostBean();
            registerPostBean.setRealName(et_jihuo_xingming_str);
            registerPostBean.setPassword(et_jihuo_chongzhi_str);
            registerPostBean.setConfirmPassword(et_jihuo_queren_str);
            registerPostBean.setIdCard(et_jihuo_shenfenzheng_str);
            registerPostBean.setPhone(et_jihuo_shouji_str);
            registerPostBean.setCode(et_jihuo_yanzhengma_str);
            // The work number is not typed in this form; it comes from BusCache, which workNoLogin
            // filled when the server answered with code 654.
            registerPostBean.setWorkNo(BusCache.workNo);
            try {
                loginPresenter.Register(registerPostBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public boolean checkPassword(String password) {
        // Lookaheads require at least one lowercase letter, one uppercase letter, one digit and
        // one symbol from the listed set, and the whole string must be 8 to 20 characters long.
        // For example, "Abc123!x" (8 characters) passes, while "abc123!x" fails for lack of an
        // uppercase letter.
        String regex = "(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,./]).{8,20}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(password);
        m.matches();
        return m.matches();
    }

    /**
     * 验证手机号格式是否正确
     *
     * @return
     */
    public boolean getIdentifyData() {
        String phone = et_jihuo_shouji.getText().toString().trim();
        // Only the trimmed length is tested: 11 characters pass whatever they are, and any other
        // length shows a toast and returns false.
        if (phone.length() != 11) {
            Toast.makeText(this, "手机号填写11位数字", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }
    /**
     * 验证手机号格式是否正确
     *
     * @return
     */
    public boolean getIdentifyData_chongzhi() {
        // Same length rule as getIdentifyData, applied to the recovery form's phone field.
        String phone = et_chongzhi_shouji.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(this, "手机号填写11位数字", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Cancels both countdowns and calls onFinish on each directly, so each timer's finish handling
     * runs at once rather than when it would have expired.
     */
    public void cancelTime(){
        timeCount.cancel();
        timeCount.onFinish();
        timeCount_chongzhi.cancel();
        timeCount_chongzhi.onFinish();
    }

    public   void hideSoftKeyboard(Activity activity) {
        // peekDecorView returns null if the window has no decor view yet, in which case there is
        // no window token to use and nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
