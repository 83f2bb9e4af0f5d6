/*
 * Sends the user-info request through the Retrofit service with the cached user agent and token,
 * runs it on the IO scheduler and delivers the response on the main thread. A successful response
 * goes to the view's GetUserInfo; a failed one or a network error goes to showToast instead, and
 * loading is stopped in each case.
 */
package nordano.zhx.jinan.bushome.module.html;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class NormalHtmlPresenter extends NormalHtmlContract.presenter {
    @Override
    public void GetUserInfo(PostUserInfo postUserInfo) throws IOException {
        mView.showLoading();
        RetrofitFrame.getInstance().initRetrofit().GetUserInfo(BusCache.userAgent,BusCache.token,postUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetUserInfo getUserInfo) {
                        // isSuccess is the server's flag in the response body; HTTP and network
                        // failures arrive in onError instead.
                        if(getUserInfo.isSuccess()){
                            mView.GetUserInfo(getUserInfo);
                        }else{
                            mView.showToast(getUserInfo.getMessage());
                        }
                        mView.stopLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.stopLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
