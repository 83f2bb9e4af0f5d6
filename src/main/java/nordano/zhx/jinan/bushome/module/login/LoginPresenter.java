/*
 * Sends the four login requests to the server and routes each answer back to the view. Every
 * method follows one pattern: show loading, call the Retrofit service from RetrofitFrame with
 * BusCache.userAgent and the request bean, run the request on the io scheduler and handle the
 * result on the Android main thread. An accepted response goes to the matching View callback. A
 * rejected one is shown as a toast with the server's message, and a transport error as a toast
 * with the exception message. Each of these paths calls stopLoading, closing the loading state
 * once a response or error arrives.
 */
package nordano.zhx.jinan.bushome.module.login;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendPostSms;
import nordano.zhx.jinan.bushome.module.login.bean.PhoneLoginSendSmsBean;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterBean;
import nordano.zhx.jinan.bushome.module.login.bean.RegisterPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassBean;
import nordano.zhx.jinan.bushome.module.login.bean.ZhaoHuiPassPostBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * Uses mView from BasePresenter both when a request starts and when its result arrives, so it must
 * be non-null at both times.
 */
public class LoginPresenter extends LoginContract.presenter {

    /**
     * Decides success by numeric code rather than isSuccess, unlike the other three requests.
     */
    @Override
    public void workNoLogin(WorkNoLoginPostBean postBean) throws IOException {
        mView.showLoading();
        // subscribeOn moves the network call off the caller's thread, and observeOn makes the
        // callbacks below run on the main thread, where the view can be touched.
        RetrofitFrame.getInstance().initRetrofit().WorkNoLogin(BusCache.userAgent,postBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkNoLoginBean>() {
                    // The Disposable is not stored, so nothing in this presenter cancels the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WorkNoLoginBean bean) {
                        // Ends the loading state first: on 200 the view finishes itself.
                        mView.stopLoading();
                        if (bean.getCode() == 200){
                            mView.workNoLogin(bean);
                        }else if (bean.getCode() == 654){
                            // Code 654 takes the same path as 200, so the view gets the bean in
                            // both cases and must read its code to tell them apart.
                            mView.workNoLogin(bean);
                        }else {
                            // Any other code, such as 500, shows the server's message without
                            // calling the view's callback.
                            mView.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parsing failures arrive here instead of onNext, so no
                        // response code is checked.
                        mView.showToast(e.getMessage());
                        mView.stopLoading();
                    }

                    // Nothing to do here, because the single response was already handled in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void Register(RegisterPostBean postBean) throws IOException {
        mView.showLoading();
        RetrofitFrame.getInstance().initRetrofit().Register(BusCache.userAgent,postBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterBean bean) {
                        // Success here comes from isSuccess on the response, not from a code
                        // comparison.
                        if (bean.isSuccess()){
                            mView.Register();
                        }else {
                            mView.showToast(bean.getMessage());
                        }
                        // Runs after the callback, the reverse of workNoLogin, so Register on the
                        // view executes while loading is still shown.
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

    @Override
    public void PhoneLoginSendSms(PhoneLoginSendPostSms postSms) throws IOException {
        mView.showLoading();
        RetrofitFrame.getInstance().initRetrofit().PhoneLoginSendSms(BusCache.userAgent,postSms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneLoginSendSmsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PhoneLoginSendSmsBean bean) {
                        // Same shape as Register: a successful send calls the view with no data,
                        // otherwise the server's message is shown as a toast.
                        if (bean.isSuccess()){
                            mView.PhoneLoginSendSms();
                        }else {
                            mView.showToast(bean.getMessage());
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

    @Override
    public void ResetPassword(ZhaoHuiPassPostBean postBean) throws IOException {
        mView.showLoading();
        RetrofitFrame.getInstance().initRetrofit().ResetPassword(BusCache.userAgent,postBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZhaoHuiPassBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ZhaoHuiPassBean bean) {
                        if (bean.isSuccess()){
                            // On success the view is told only that the reset worked; no response
                            // data is passed on.
                            mView.ResetPassword();
                        }else {
                            mView.showToast(bean.getMessage());
                        }
                        // As in the other bean-checking methods, loading ends only after the
                        // success or failure branch has run.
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
