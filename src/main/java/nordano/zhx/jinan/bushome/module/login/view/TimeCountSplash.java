/*
 * Runs a CountDownTimer that writes the remaining whole seconds into a TextView on each tick and
 * keeps the view disabled while counting. When the timer finishes, it re-enables the view and
 * clears its text.
 */
package nordano.zhx.jinan.bushome.module.login.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时器
 */
public class TimeCountSplash extends CountDownTimer {
    private TextView identify;   //  倒计时显示的TextView
    public TimeCountSplash(long millisInFuture, long countDownInterval, TextView _identify) {
        super(millisInFuture, countDownInterval);
        this.identify = _identify;
    }

    @Override
    public void onTick(long millisUntilFinished) {  // 计时过程
        identify.setEnabled(false);
        // Integer division truncates, so 2500 ms left shows as 2.
        identify.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {    // 计时完毕
        identify.setEnabled(true);
        identify.setText("");
    }
}
