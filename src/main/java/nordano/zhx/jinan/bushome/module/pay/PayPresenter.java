/*
 * Sends the unified order request and routes the reply back to the view through mView, which is
 * set by setVM.
 */
package nordano.zhx.jinan.bushome.module.pay;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.pay.bean.PayBean;
import nordano.zhx.jinan.bushome.module.pay.bean.PayPostBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class PayPresenter extends PayContract.presenter {
    @Override
    public void UnifiedOrder(PayPostBean bean) throws IOException {
        // showLoading is called before the request starts, and every outcome below calls
        // stopLoading, so the two calls stay paired.
        mView.showLoading();
        // The request runs on an IO thread and its callbacks run on the main thread, so the view
        // can be touched directly. The cached userAgent and token are sent along with the bean.
        RetrofitFrame.getInstance().initRetrofit().UnifiedOrder(BusCache.userAgent,BusCache.token,bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }



                    @Override
                    public void onNext(PayBean bean) {
                        // Only code 200 counts as success. Any other code shows the reply message
                        // instead of starting a payment.
                        if (bean.getCode() == 200) {
                            mView.UnifiedOrder(bean);
                        } else {
                            mView.showToast(bean.getMessage());
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the exception's message.
                        mView.showToast(e.getMessage());
                        mView.stopLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
