/*
 * Checks the login screen's forms against the local test backend. These cover work-number login,
 * activation of a new account, SMS code countdowns, password recovery, the sliding panel and video
 * controls, the password rule, and the toasts shown for server and network errors. start clears
 * the cached session and builds a fresh screen into the field a, which every helper reads. Because
 * nothing is drawn, panel drives the sliding panel's scroll by hand before reading its state. sms
 * types a phone number, asks for a code and returns the code the backend issued for that number.
 */
package nordano.zhx.jinan.bushome.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.dialog.AVLoadingIndicatorView;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.JisuanActivity;
import nordano.zhx.jinan.bushome.module.main.MainActivity;
import nordano.zhx.jinan.bushome.module.splash.SplashActivity;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity a;

    /**
     * Clearing the token and login flag stops a session from loginAs or an earlier test from
     * carrying over into the screen.
     */
    private LoginActivity start() {
        BusCache.token = "";
        BusCache.isLogin = false;
        return a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Nothing draws under Robolectric: run the panel's slide steps as drawing would. */
    private PanelState panel() {
        SlidingUpPanelLayout l = a.findViewById(R.id.sliding_layout);
        // Twenty steps of 50 ms, one second in all, give the slide time to settle; computeScroll
        // advances it once per step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            l.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return l.getPanelState();
    }

    private static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private String sms(int phoneField, String phone, int button) {
        type(phoneField, phone);
        click(button);
        // The code is issued asynchronously, so the helper polls the backend until a code exists
        // for that phone.
        waitFor(() -> BackendServer.smsCode(phone) != null);
        return BackendServer.smsCode(phone);
    }

    @Test
    public void workNumberLoginChecksFieldsShowsServerMessageThenSavesSessionAndEntersMain() {
        start();
        click(R.id.qmui_gonghao_denglu);
        // An empty submit reports both missing fields at once.
        assertTrue(ShadowToast.showedToast("工号不能为空") && ShadowToast.showedToast("密码不能为空"));
        type(R.id.et_gonghao, "10001");
        type(R.id.et_gonghao_mima, "Abc@12345");
        click(R.id.qmui_gonghao_denglu);
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        // A failed login starts nothing; peek checks without removing the queued start.
        assertNull(shadowOf(a).peekNextStartedActivity());

        type(R.id.et_gonghao_mima, "Abc@1234");
        click(R.id.qmui_gonghao_denglu);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        // A successful login finishes this screen, marks the session logged in and hides the
        // loading indicator.
        assertTrue(a.isFinishing() && BusCache.isLogin && !AVLoadingIndicatorView.isShow());
        assertEquals("张伟 13800000001 1 第一客运公司", BusCache.name + " " + BusCache.phone + " " + BusCache.sex + " " + BusCache.company);
        // The "-" default cannot equal a stored token, so the check fails if nothing was saved.
        assertEquals(BusCache.token, SpUtils.getString(a, "token", "-"));
        assertEquals("10001 Abc@1234 370102199001011234", SpUtils.getString(a, "zhanghao", "") + " "
                + SpUtils.getString(a, "mima", "") + " " + SpUtils.getString(a, "idCard", ""));
    }

    @Test
    public void notActivatedAccountShowsActivationFormAndWrongThenRightSmsCodeLogsIn() {
        start();
        type(R.id.et_gonghao, "10003");
        type(R.id.et_gonghao_mima, "x");
        click(R.id.qmui_gonghao_denglu);
        // Account 10003 is not yet activated, so the login request opens the activation form
        // instead.
        waitFor(() -> a.findViewById(R.id.ll_xinyonghudenglu).getVisibility() == View.VISIBLE);
        assertEquals("新用户登录", text(R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.ll_gonghaodenglu).getVisibility());

        click(R.id.qmui_gonghao_jihuo);
        // An empty activation submit reports all six missing fields.
        for (String t : new String[]{"姓名不能为空", "重置新密码不能为空", "确认密码不能为空", "手机号不能为空", "验证码不能为空", "身份证不能为空"}) {
            assertTrue(t, ShadowToast.showedToast(t));
        }
        type(R.id.et_jihuo_xingming, "王强");
        type(R.id.et_jihuo_shenfenzheng, "370102199303033456");
        type(R.id.et_jihuo_chongzhi, "New@2024a");
        type(R.id.et_jihuo_queren, "New@2024a");
        String code = sms(R.id.et_jihuo_shouji, "13800000003", R.id.tv_huoqu_yanzhengma);
        // Picks a code certain to be wrong: "111111" if the real code is "000000", otherwise
        // "000000".
        type(R.id.et_jihuo_yanzhengma, code.equals("000000") ? "111111" : "000000");
        click(R.id.qmui_gonghao_jihuo);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));

        type(R.id.et_jihuo_yanzhengma, code);
        click(R.id.qmui_gonghao_jihuo);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        // After activation, the new password is the one saved and the work number is cached.
        assertEquals("10003 New@2024a", BusCache.workNo + " " + SpUtils.getString(a, "mima", ""));
        assertEquals(BusCache.token, SpUtils.getString(a, "token", "-"));
    }

    @Test
    public void smsButtonsRefuseTenDigitsThenSendAndCountDown() {
        start();
        type(R.id.et_jihuo_shouji, "1380000000");
        click(R.id.tv_huoqu_yanzhengma);
        assertEquals("手机号填写11位数字", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused on the device: a toast appears, no request is recorded and the
        // button keeps its label.
        assertTrue(BackendServer.requests().isEmpty());
        assertEquals("获取验证码", text(R.id.tv_huoqu_yanzhengma));

        assertNotNull(sms(R.id.et_jihuo_shouji, "13800000001", R.id.tv_huoqu_yanzhengma));
        assertNotNull(sms(R.id.et_chongzhi_shouji, "13800000002", R.id.tv_chongzhi_yanzhengma));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second, each button independently shows a countdown in the fifties.
        assertTrue(text(R.id.tv_huoqu_yanzhengma).matches("已发送\\(5\\d\\)秒"));
        assertTrue(text(R.id.tv_chongzhi_yanzhengma).matches("已发送\\(5\\d\\)秒"));
        assertFalse(a.findViewById(R.id.tv_huoqu_yanzhengma).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Once the countdown ends, the label is reset with surrounding spaces and the button is
        // enabled again.
        assertEquals(" 获取验证码 ", text(R.id.tv_huoqu_yanzhengma));
        assertTrue(a.findViewById(R.id.tv_huoqu_yanzhengma).isEnabled());
    }

    @Test
    public void passwordRecoveryChecksIdentityAndSetsTheNewPassword() {
        start();
        click(R.id.tv_zhaohuimima);
        // The recovery link expands the panel and shows the recovery form.
        assertEquals(PanelState.EXPANDED, panel());
        assertEquals("找回密码", text(R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_zhaohuimima).getVisibility());
        type(R.id.et_chongzhi_shenfenzheng, "370102199001011234");
        type(R.id.et_chongzhi_chongzhi, "New#2024b");
        type(R.id.et_chongzhi_queren, "New#2024b");
        type(R.id.et_chongzhi_yanzhengma, sms(R.id.et_chongzhi_shouji, "13800000002", R.id.tv_chongzhi_yanzhengma));
        click(R.id.qmui_chongzhi_jihuo);
        // An ID number that does not belong to the phone number is refused by the server, and its
        // message is shown.
        waitFor(() -> ShadowToast.showedToast("身份证号与手机号不匹配"));

        type(R.id.et_chongzhi_shenfenzheng, "370102199202022345");
        click(R.id.qmui_chongzhi_jihuo);
        waitFor(() -> ShadowToast.showedToast("找回密码成功"));
        assertEquals(PanelState.COLLAPSED, panel());
        // The new password works for the account that owns that phone number.
        loginAs("10002", "New#2024b");
        assertEquals("李娜", BusCache.name);
    }

    @Test
    public void loginScreenControls() {
        start();
        ShadowVideoView video = shadowOf((android.widget.VideoView) a.findViewById(R.id.videoview));
        // The video plays a raw resource, so its URI ends with that resource id.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.bushouye));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        ((android.widget.VideoView) a.findViewById(R.id.videoview)).suspend();
        // When playback completes, the video restarts, so the state returns to START even after a
        // suspend.
        video.getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        click(R.id.qmui_gonghao);
        // The panel stays collapsed until the privacy check mark is set.
        assertEquals("请阅读并同意相关隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(PanelState.COLLAPSED, panel());
        // The check mark is set by iv_yuanquan, after which the same button expands the panel.
        click(R.id.iv_yuanquan);
        click(R.id.qmui_gonghao);
        assertEquals(PanelState.EXPANDED, panel());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_gonghaodenglu).getVisibility());

        EditText password = a.findViewById(R.id.et_gonghao_mima);
        click(R.id.iv_eye);
        // The eye toggles between a visible-password and a masked-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(R.id.iv_eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        click(R.id.iv_chahao);
        assertEquals(PanelState.COLLAPSED, panel());
        click(R.id.qmui_gonghao);
        assertEquals(PanelState.EXPANDED, panel());
        // Back with the panel expanded collapses it and leaves the screen open.
        a.onBackPressed();
        assertEquals(PanelState.COLLAPSED, panel());
        assertFalse(a.isFinishing());

        click(R.id.tv_yinsizhengce);
        assertEquals(JisuanActivity.class.getName(), next(a));
        click(R.id.qmui_we);
        assertEquals(MainActivity.class.getName(), next(a));
    }

    @Test
    public void passwordRuleNeedsLowerUpperDigitAndSpecialInEightToTwenty() {
        start();
        // Valid passwords need 8 to 20 characters with a lowercase letter, an uppercase letter, a
        // digit and a special character; the second example is exactly 20 characters long.
        assertTrue(a.checkPassword("Abc@1234") && a.checkPassword("aB3~aB3~aB3~aB3~aB3~"));
        // Each bad value breaks one rule: a missing class, 7 characters, 21 characters, or empty.
        for (String bad : new String[]{"abc@1234", "ABC@1234", "Abcd@efg", "Abcd1234", "Ab@1234", "aB3~aB3~aB3~aB3~aB3~x", ""}) {
            assertFalse(bad, a.checkPassword(bad));
        }
    }

    @Test
    public void presentersShowServerMessageAndNetworkErrors() throws Exception {
        start();
        type(R.id.et_jihuo_shouji, "23800000001");
        click(R.id.tv_huoqu_yanzhengma);
        // A phone number starting with 2 passes the local length check, but the server rejects it
        // with a format message.
        waitFor(() -> ShadowToast.showedToast("手机号格式不正确"));

        Field frame = RetrofitFrame.class.getDeclaredField("mInstance");
        frame.setAccessible(true);
        // Clearing the Retrofit singleton makes the next call build a new client from the changed
        // BaseUrl.
        frame.set(null, null);
        // The test expects this local port to refuse connections.
        BaseApi.BaseUrl = "http://127.0.0.1:1/";
        try {
            type(R.id.et_gonghao, "10001");
            type(R.id.et_gonghao_mima, "Abc@1234");
            click(R.id.qmui_gonghao_denglu);
            // Toast counts add up over the test: the first toast is the format message, so the
            // login error is the second.
            waitFor(() -> ShadowToast.shownToastCount() == 2 && ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> ShadowToast.shownToastCount() == 3 && ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
            // When its network call fails, the splash screen still moves on to login.
            assertEquals(LoginActivity.class.getName(), next(splash));
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowToast.shownToastCount() == 4 && ShadowToast.getTextOfLatestToast().matches("网络异常.*127\\.0\\.0\\.1:1.*"));
        } finally {
            // The singleton is cleared again even on failure, so later code builds a new client.
            frame.set(null, null);
        }
    }
}
