/*
 * Supplies an OkHttp interceptor that gets a new login token when the server puts code 401 in the
 * JSON body. Each response body is peeked and parsed as BaseBean. On 401 the interceptor logs in
 * again synchronously with the account and password stored in SpUtils. It then repeats the
 * original request with the new X-Access-Token header and saves the token in BusCache and SpUtils.
 * A body that is not JSON, or a failed login, makes it return the first response as it is.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.base.BaseBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginBean;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InterceptorUtil {

    public static LoggingInterceptor LogInterceptor() {
        return new LoggingInterceptor();
    }

    public static class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request runs first; the expiry check reads the code inside the body, not the
            // HTTP status.
            Response originalResponse = chain.proceed(chain.request());
            long t1 = System.nanoTime();
            // peekBody copies at most 1 MiB (1024 * 1024 bytes) and leaves the original body
            // unread, so the caller can still consume it.
            ResponseBody responseBody = originalResponse.peekBody((long) 1024 * 1024);
            String content = originalResponse.newBuilder().body(responseBody).build().body().source().buffer().clone().readString(Charset.forName("UTF-8"));

            // 判断 401 过期之后 重新登录 获取新的 token
            BaseBean baseBean;
            try {
                baseBean = new Gson().fromJson(content, BaseBean.class);
            } catch (JsonParseException e) {
                baseBean = null; // 不是 JSON 对象（网页、图片、超过 1MB 的内容），原样返回
            }
            if (baseBean != null) {
                if (isTokenExpired(baseBean)) {
                    String newToken = getNewToken();
                    if (newToken == null) {
                        return originalResponse; // 重新登录失败，返回原来的 401 应答
                    }
                    // The first response is closed before the request goes out again, because its
                    // body is no longer returned.
                    originalResponse.close();
                    // 使用新的token，创建新的请求
                    Request newRequest = chain.request()
                            .newBuilder()
                            .removeHeader("X-Access-Token")
                            .addHeader("X-Access-Token", newToken)
                            .build();
                    // 重新请求
                    Response response = chain.proceed(newRequest);
                    // The token is saved only after the retry returns, so a retry that throws
                    // leaves the cached token unchanged.
                    BusCache.token = newToken;
                    SpUtils.putString(BusHomeApplication.getAppContext(), "token", BusCache.token);
                    return response;
                }
            }

            return originalResponse;
        }
    }

    private static boolean isTokenExpired(BaseBean baseBean) {
        // Only the body's code field counts; for example, code 401 in a reply with HTTP status 200
        // still triggers a new login.
        if (baseBean.getCode() == 401) {
            return true;
        }
        return false;
    }

    // 通过工号和密码重新登录，获取一个新的token
    private static String getNewToken() throws IOException {
        // This Retrofit has no client set, so it uses a default OkHttpClient, and the login call
        // does not pass back through this interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        String zhanghao = SpUtils.getString(BusHomeApplication.getAppContext(), "zhanghao", "");
        String mima = SpUtils.getString(BusHomeApplication.getAppContext(), "mima", "");

        WorkNoLoginPostBean workNoLoginPostBean = new WorkNoLoginPostBean();
        workNoLoginPostBean.setUsername(zhanghao);
        workNoLoginPostBean.setPassword(mima);

        //同步请求方式
        WorkNoLoginBean loginBean = retrofit.create(RetrofitApi.class).WorkNoLoginSync(BusCache.userAgent, workNoLoginPostBean).execute().body();
        // Retrofit gives a null body for a non-2xx reply; that case, or a missing result, returns
        // null so the interceptor hands back the 401 response.
        if (loginBean == null || loginBean.getResult() == null) {
            return null;
        }
        return loginBean.getResult().getToken();
    }


}
