/*
 * Countdown for a verification-code button: the TextView stays disabled and shows the seconds
 * left, then is re-enabled with the get-code prompt when the timer ends.
 */
package nordano.zhx.jinan.bushome.module.home.view;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView identify;

    public TimeCount(long millisInFuture, long countDownInterval, TextView identify) {
        super(millisInFuture, countDownInterval);
        this.identify = identify;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        identify.setEnabled(false);
        // The seconds come from integer division, so 59,400 ms left shows 59.
        identify.setText("已发送(" + millisUntilFinished / 1000 + ")秒");
    }

    @Override
    public void onFinish() {
        identify.setEnabled(true);
        identify.setText(" 获取验证码 ");
    }
}
