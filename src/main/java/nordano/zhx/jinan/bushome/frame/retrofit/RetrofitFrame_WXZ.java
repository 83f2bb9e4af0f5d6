/*
 * A second singleton holding one RetrofitApi proxy for BaseApi.BaseUrl_WZX, built on first use and
 * set up the same way as RetrofitFrame's; it is a separate object from the proxy
 * RetrofitFrame.initRetrofit_WZX returns.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.module.base.BaseApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFrame_WXZ {

    private RetrofitApi allApi;

    private static volatile RetrofitFrame_WXZ mInstance;

    public static RetrofitFrame_WXZ getInstance() {
        if (mInstance == null) {
            // Locks on RetrofitFrame.class, the same monitor RetrofitFrame.getInstance uses, so
            // the two first creations wait on each other.
            synchronized (RetrofitFrame.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitFrame_WXZ();
                }
            }
        }
        return mInstance;
    }

    /**
     * Built on the first call and returned unchanged after that.
     */
    public RetrofitApi initRetrofit_WZX() {
        if (allApi == null)
            allApi = new Retrofit.Builder()
                    .client(BusHomeApplication.initOKHttp())
                    .baseUrl(BaseApi.BaseUrl_WZX)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitApi.class);
        return allApi;
    }
}
