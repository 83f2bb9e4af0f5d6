/*
 * Starts an Alipay payment for this screen. initView sends a PayPostBean with payWay "alipay"
 * through PayPresenter. That presenter's success callback, UnifiedOrder, passes the order string
 * from PayBean.getResult() to aliPay. aliPay runs the blocking SDK call on a new thread and posts
 * the result map to aliHandler, which reads the status and prints a success or failure line.
 * initPresenter must run before initView, because initView uses payPresenter.
 */
package nordano.zhx.jinan.bushome.module.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import nordano.zhx.jinan.bushome.Const;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.pay.bean.PayBean;
import nordano.zhx.jinan.bushome.module.pay.bean.PayPostBean;
import nordano.zhx.jinan.bushome.zfbapi.PayResult;

import java.io.IOException;
import java.util.Map;

public class PayActivity extends BaseActivity implements PayContract.View {

    PayPresenter payPresenter;



    @Override
    public void initView() {

        // The request carries only the payment way; the order string to pay comes back in the
        // reply.
        PayPostBean bean = new PayPostBean();
        bean.setPayWay("alipay");
        try {
            payPresenter.UnifiedOrder(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initPresenter() {
        payPresenter = new PayPresenter();
        payPresenter.setVM(this, this);
    }

    @Override
    public void initListener() {

    }

    /**
     * The loading, toast and default hooks are left empty, so presenter calls to them have no
     * visible effect on this screen.
     */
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
    public void showDefault(int code, String info) {

    }

    /**
     * Runs the Alipay SDK call on a new thread because payV2 blocks until the payment screen
     * returns. The result map comes back through aliHandler as message Const.SDK_PAY_FLAG.
     */
    public void aliPay(String orderInfo){

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // The true argument asks the SDK to show its own loading indicator. The call
                // blocks until the payment screen returns and then gives the result fields as a
                // map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result is posted rather than handled here because this code runs on the
                // payment thread, not the UI thread.
                Message msg = new Message();
                msg.what = Const.SDK_PAY_FLAG;
                msg.obj = result;
                aliHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the activity,
     * so handleMessage runs on that thread and not on the payment thread.
     */
    private Handler aliHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case Const.SDK_PAY_FLAG:

                    // The cast is unchecked because msg.obj is an Object; it holds the map that
                    // run() put there.
                    @SuppressWarnings("unchecked")

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Success and failure are only printed, using the pay_success or
                        // pay_failed string and the PayResult text; nothing else on the screen
                        // reacts.
                        System.out.println("阿里回调"+getString(R.string.pay_success)+payResult);

                    } else {

                        System.out.println("阿里回调"+getString(R.string.pay_failed)+payResult);

                    }

                    break;
            }

        }

    };

    /**
     * PayPresenter calls this only when the reply code is 200. getResult() is passed unchanged as
     * the orderInfo for payV2.
     */
    @Override
    public void UnifiedOrder(PayBean payBean) {

         aliPay(payBean.getResult());
    }
}
