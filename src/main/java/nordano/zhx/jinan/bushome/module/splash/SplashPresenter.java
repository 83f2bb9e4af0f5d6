/*
 * Loads the launch config over Retrofit, sending the cached user agent and token, and reports the
 * result to the splash view. A loading dialog is shown before the request and closed after a
 * result or an error. A response with code 200 goes to the view's GetLaunchConfig. Any other code,
 * or a failed request, shows a toast and calls showDefault so the splash screen moves on.
 */
package nordano.zhx.jinan.bushome.module.splash;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.splash.bean.GetLaunchConfigBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class SplashPresenter extends SplashContract.presenter{
    @Override
    public void GetLaunchConfig() throws IOException{
        // The dialog opens before the request starts, so every path below must close it.
        mView.showLoading();
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the view's callbacks change UI widgets.
        RetrofitFrame.getInstance().initRetrofit().GetLaunchConfig(BusCache.userAgent,BusCache.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLaunchConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(GetLaunchConfigBean getLaunchConfigBean) {

                        // Only code 200 reaches the view. Any other code shows the server's
                        // message instead, and the view moves on.
                        if(getLaunchConfigBean.getCode() == 200){
                            mView.GetLaunchConfig(getLaunchConfigBean);
                        }else{
                            mView.showToast(getLaunchConfigBean.getMessage());
                            mView.showDefault(getLaunchConfigBean.getCode(), getLaunchConfigBean.getMessage());
                        }

                        // This runs after the view callback, so the dialog is closed even once
                        // showDefault has finished the activity.
                        mView.stopLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.stopLoading();
                        // -1 is the flag for a failed request, as opposed to a server code.
                        mView.showDefault(-1, e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
