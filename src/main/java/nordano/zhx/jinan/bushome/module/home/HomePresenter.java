/*
 * Fetches the home page through Retrofit with the cached user agent and token. The request runs on
 * the IO scheduler and results arrive on the Android main thread. Code 200 hands the bean to the
 * view's getHomePage; any other code toasts the response message, and a stream error toasts a
 * network-error text followed by the exception message.
 */
package nordano.zhx.jinan.bushome.module.home;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.home.bean.HomePageBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class HomePresenter extends HomeContract.presenter {

    @Override
    public void getHomePage() throws IOException {
        RetrofitFrame.getInstance().initRetrofit()
                .getHomePage(BusCache.userAgent,BusCache.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean bean) {
                        // Because of observeOn, mView is called only on the main thread, where the
                        // fragment touches its views.
                        if (bean.getCode() == 200) mView.getHomePage(bean);
                        else mView.showToast(bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast("网络异常"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                });
    }
}
