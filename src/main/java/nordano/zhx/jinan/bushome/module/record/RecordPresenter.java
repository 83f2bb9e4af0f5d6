/*
 * Requests the current user's info with the cached userAgent and token. The call runs on an IO
 * thread, and its callbacks are delivered on the main thread for the view.
 */
package nordano.zhx.jinan.bushome.module.record;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.record.child.GetUserInfoABean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

class RecordPresenter extends RecordContract.presenter {
    @Override
    public void GetUserInfoA() throws IOException {
        RetrofitFrame.getInstance().initRetrofit().GetUserInfoA(BusCache.userAgent, BusCache.token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfoABean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetUserInfoABean bean) {
                        // Only code 200 reaches the view's GetUserInfoA; any other code shows the
                        // reply message through showToast.
                        if (bean.getCode() == 200) {
                            mView.GetUserInfoA(bean);
                        } else {
                            mView.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the request or in parsing shows the exception's message.
                        // This presenter never shows or clears a loading state.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
