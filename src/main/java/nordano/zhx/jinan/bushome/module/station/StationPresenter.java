/*
 * Loads one station's details over Retrofit, sending the cached user agent, the token and the
 * station id. A response with code 200 is handed to the view. Any other code, or a failed request,
 * is passed to showToast. No loading calls are made around the request.
 */
package nordano.zhx.jinan.bushome.module.station;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.frame.retrofit.RetrofitFrame;
import nordano.zhx.jinan.bushome.module.law.bean.GetStationInfoByIdBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

class StationPresenter extends StationContract.presenter {

    @Override
    public void GetStationInfoById(String stationId) throws IOException {
        // The request runs on the IO scheduler and the result comes back on the main thread, where
        // the view sets its text views.
        RetrofitFrame.getInstance().initRetrofit().GetStationInfoById(BusCache.userAgent,BusCache.token,stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetStationInfoByIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetStationInfoByIdBean getStationInfoByIdBean) {
                        // Unlike the splash presenter, a code other than 200 does not call
                        // showDefault, so the screen stays open.
                        if(getStationInfoByIdBean.getCode() == 200){
                            mView.GetStationInfoById(getStationInfoByIdBean);
                        }else{
                            mView.showToast(getStationInfoByIdBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message reaches the view.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
