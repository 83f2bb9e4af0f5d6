/*
 * Builds two Retrofit proxies of RetrofitApi on first use and keeps them in one process-wide
 * singleton: one for BaseApi.BaseUrl and one for BaseApi.BaseUrl_WZX. Both use the client from
 * BusHomeApplication.initOKHttp, Gson conversion and RxJava2 call adapters. Callers get the
 * singleton first, then call the init method for the host they need.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.module.base.BaseApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFrame {

    private RetrofitApi allApi;
    private RetrofitApi wzxApi;

    private static volatile RetrofitFrame mInstance;

    /**
     * Double-checked locking; because mInstance is volatile, other threads never see a partly
     * built object.
     */
    public static RetrofitFrame getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitFrame.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitFrame();
                }
            }
        }
        return mInstance;
    }


    /**
     * Only the first call builds the proxy; later calls return the cached one, so a later change
     * to the base URL is not picked up.
     */
    public RetrofitApi initRetrofit() {
        if (allApi == null)
            allApi = new Retrofit.Builder()
                    .client(BusHomeApplication.initOKHttp())
                    .baseUrl(BaseApi.BaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApi.class);
        return allApi;
    }
    public RetrofitApi initRetrofit_WZX() {
        if (wzxApi == null)
            wzxApi = new Retrofit.Builder()
                    .client(BusHomeApplication.initOKHttp())
                    .baseUrl(BaseApi.BaseUrl_WZX)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApi.class);
        return wzxApi;
    }



}
