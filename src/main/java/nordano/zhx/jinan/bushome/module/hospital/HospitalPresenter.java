/*
 * Sends the three hospital requests through the shared Retrofit service with the cached user agent
 * and token, and reports each result to the attached view. Each call shows loading, runs on the io
 * scheduler and delivers on the Android main thread. It then either passes the bean to the view
 * callback of the same name or shows the bean's message as a toast. mView must be attached before
 * any call, because showLoading runs right away.
 */
package nordano.zhx.jinan.bushome.module.hospital;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckPostReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalCheckReserve;
import nordano.zhx.jinan.bushome.module.hospital.bean.HospitalListBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodeBean;
import nordano.zhx.jinan.bushome.module.hospital.bean.HostitalCodePostBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class HospitalPresenter extends HospitalContract.presenter {


    @Override
    public void HospitalList() throws IOException {
        mView.showLoading();
        // The request runs on an io thread while the observer callbacks run on the main thread, so
        // they may update views.
        RetrofitFrame.getInstance().initRetrofit().HospitalList(BusCache.userAgent,BusCache.token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HospitalListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HospitalListBean mBean) {
                // The list counts as a success only when its code equals 200. For example, code
                // 500 takes the toast branch with the server message. The other two calls use
                // isSuccess instead.
                if (mBean.getCode()==200) {
                    mView.HospitalList(mBean);
                } else {
                    mView.showToast(mBean.getMessage());
                }
                // Runs after either branch, so the loading indicator closes whether or not the
                // code was 200.
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable t) {
                // Transport or conversion failures arrive here instead of onNext, and loading is
                // stopped on this path too.
                mView.showToast(t.getMessage());
                mView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void CheckReserveInfo(HostitalCodePostBean hostitalCodePostBean) throws IOException {
        mView.showLoading();
        // Sends the code post bean together with the cached credentials.
        RetrofitFrame.getInstance().initRetrofit().CheckReserveInfo(BusCache.userAgent,BusCache.token,hostitalCodePostBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HostitalCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HostitalCodeBean hostitalBean) {
                // Success here is decided by the bean's isSuccess flag, not by a numeric code.
                if (hostitalBean.isSuccess()) {
                    mView.CheckReserveInfo(hostitalBean);
                } else {
                    mView.showToast(hostitalBean.getMessage());
                }
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable t) {
                mView.showToast(t.getMessage());
                mView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void CheckReserve(HospitalCheckPostReserve hospitalCheckPostReserve) throws IOException {
        mView.showLoading();
        // Same pattern as the code check, with the reserve post bean as the payload.
        RetrofitFrame.getInstance().initRetrofit().CheckReserve(BusCache.userAgent,BusCache.token,hospitalCheckPostReserve).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HospitalCheckReserve>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HospitalCheckReserve hospitalCheckReserve) {
                // Only a successful reserve result reaches the view's CheckReserve; a failure
                // shows the server message instead.
                if (hospitalCheckReserve.isSuccess()) {
                    mView.CheckReserve(hospitalCheckReserve);
                } else {
                    mView.showToast(hospitalCheckReserve.getMessage());
                }
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable t) {
                mView.showToast(t.getMessage());
                mView.stopLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
