/*
 * Checks the OkHttp interceptor chain. When a token expires, it logs in again with the credentials
 * saved in SpUtils under zhanghao and mima, repeats the request, and stores the new token in both
 * BusCache and SpUtils. With a wrong saved password the 401 reaches the caller. A plain HTML page
 * passes through the client built by BusHomeApplication with its body unchanged.
 */
package nordano.zhx.jinan.bushome.frame.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.IOException;

import backend.BackendServer;
import nordano.zhx.jinan.bushome.AppTestBase;
import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.BusHomeApplication;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.login.bean.WorkNoLoginPostBean;
import nordano.zhx.jinan.bushome.module.record.child.GetUserInfoABean;
import nordano.zhx.jinan.bushome.utils.SpUtils;

import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InterceptorUtilTest extends AppTestBase {

    @Test
    public void expiredTokenLogsInAgainRepeatsTheRequestAndSavesTheNewToken() {
        Context app = RuntimeEnvironment.getApplication();
        // The credentials must be saved before the token expires, because the re-login reads them
        // from these keys.
        SpUtils.putString(app, "zhanghao", "10001");
        SpUtils.putString(app, "mima", "Abc@1234");
        RetrofitApi api = RetrofitFrame.getInstance().initRetrofit();
        WorkNoLoginPostBean login = new WorkNoLoginPostBean();
        login.setUsername("10001");
        login.setPassword("Abc@1234");
        // A direct login gives a token that is valid up to the expireTokens call.
        String old = api.WorkNoLogin("ua", login).blockingFirst().getResult().getToken();
        BackendServer.expireTokens();

        // This call carries the expired token, so it returns 200 only if the interceptor logs in
        // again and repeats it.
        GetUserInfoABean bean = api.GetUserInfoA("ua", old).blockingFirst();

        assertEquals(200, bean.getCode());
        assertNotEquals(old, BusCache.token);
        assertEquals(BusCache.token, SpUtils.getString(app, "token", ""));

        // With a wrong saved password the re-login fails, and the original 401 code comes back in
        // the body.
        SpUtils.putString(app, "mima", "Abc@0000");
        BackendServer.expireTokens();
        assertEquals(401, api.GetUserInfoA("ua", BusCache.token).blockingFirst().getCode());
    }

    @Test
    public void aWebPageComesThroughTheInterceptorAsItIs() throws IOException {
        // The address is built on BaseUrl, which the @Before step points at the local server.
        Request page = new Request.Builder().url(BaseApi.BaseUrl + "page/guide.html").build();
        assertTrue(BusHomeApplication.initOKHttp().newCall(page).execute().body().string().contains("<h3>/page/guide.html</h3>"));
    }
}
