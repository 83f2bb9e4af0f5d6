/*
 * Exposes native actions to JavaScript running in a Tencent X5 WebView: closing the page, opening
 * links, apps and in-app web screens, payment, QR scanning, zoom, user info and file preview. Many
 * methods act through the static BusCache.newsHtmlFragment, so that fragment must be set and
 * attached to an activity before the page calls them. Each instance keeps its own zoom level, and
 * the page host writes pageUrl, which GetUserInfo checks.
 */
package nordano.zhx.jinan.bushome.module.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.imsdk.base.ThreadUtils;
import com.tencent.smtt.sdk.WebView;
import com.xuexiang.xui.utils.ResUtils;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.html.ImgActivity;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.html.OAlHtmlActivity;
import nordano.zhx.jinan.bushome.module.html.bean.JsUserBean;

import java.util.Arrays;
import java.util.List;

public class NewsAndroidToastForJs {

    private Context mContext;
    private WebView webview;
    private String host;
    /**
     * Percentage passed to setInitialScale. changeScaling keeps it between 100 and 800 in steps of
     * 100.
     */
    private int zoomScale = 100;

    //当前页面的地址，由页面在 onPageStarted 时记下
    volatile String pageUrl;

    boolean isWeb = false;

    public NewsAndroidToastForJs(Context mContext, WebView webview) {
        this.mContext = mContext;
        this.webview = webview;
    }

    @JavascriptInterface
    public void CloseWebView() {
        // Finishes the activity hosting the shared fragment, not necessarily the activity behind
        // mContext.
        BusCache.newsHtmlFragment.getActivity().finish();
    }

    //用外部浏览器打开链接，返回是否有可处理的应用
    @JavascriptInterface
    public boolean OpenExplorer(String url, boolean isCloseWeb) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // canOpen comes from a resolve query made after the launch attempt. It reports whether any
        // activity matches the ACTION_VIEW intent, whether or not startActivity threw.
        List<ResolveInfo> resolveInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        boolean canOpen = resolveInfoList != null && resolveInfoList.size() > 0;
        // The page closes even when no handler was found.
        if (isCloseWeb) {
            BusCache.newsHtmlFragment.getActivity().finish();
        }
        return canOpen;
    }

    @JavascriptInterface
    public boolean OpenApp(String packageName, String packageApi, int type, boolean isCloseWeb) {
        boolean opened = true;
        // Only type 1 launches anything. Any other type returns true without starting an app, and
        // packageApi is never read.
        if (type == 1) {
            try {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                mContext.startActivity(intent);
            } catch (Exception e) {
                // Any exception from the launch-intent lookup or the launch makes the call return
                // false.
                opened = false;
            }
        }
        if (isCloseWeb) {
            BusCache.newsHtmlFragment.getActivity().finish();
        }
        return opened;
    }

    @JavascriptInterface
    public void OpenWebview(String url, boolean isCloseWeb) {
        // The new screen is started before the current one is finished, so the user lands on
        // NormalHtmlActivity.
        Intent nextIntent = new Intent(mContext, NormalHtmlActivity.class);
        nextIntent.putExtra("html", url);
        mContext.startActivity(nextIntent);
        if (isCloseWeb) {
            BusCache.newsHtmlFragment.getActivity().finish();
        }
    }

    @JavascriptInterface
    public void AliPay(String orderInfo) {
        BusCache.newsHtmlFragment.aliPay(orderInfo);
    }

    //获取状态栏高度
    @JavascriptInterface
    public int StatusbarHeight() {
        return QMUIStatusBarHelper.getStatusbarHeight(mContext);

    }

    //获取用户登录信息
    @JavascriptInterface
    public String GetUserInfo() {
        //只给应用自己的页面
        if (!BaseApi.isOwnPage(pageUrl)) {
            // Other pages get an empty JSON object rather than null, so page script can parse the
            // result either way.
            return "{}";
        }
        JsUserBean jsUserBean = new JsUserBean();
        jsUserBean.setName(BusCache.name);
        jsUserBean.setIdCard(BusCache.idCard);
        jsUserBean.setPhone(BusCache.phone);
        jsUserBean.setSex(BusCache.sex);
        jsUserBean.setUserAgent(BusCache.userAgent);
        jsUserBean.setWorkNo(BusCache.workNo);
        // Each field is read from BusCache at call time, so the JSON reflects the current login.
        jsUserBean.setToken(BusCache.token);
        Gson gson = new Gson();
        return gson.toJson(jsUserBean);
    }

    //获取用户信息，结果通过funcName回调给前端
    @JavascriptInterface
    public void getUserInfoSafe(String appId, String funcName) {
        System.out.println("JS登录=" + appId);
        // funcName must be stored before getUserInfoSafe runs, because the fragment uses it to
        // pick the JavaScript function that receives the result.
        BusCache.newsHtmlFragment.funcName = funcName;
        BusCache.newsHtmlFragment.getUserInfoSafe(appId);
    }

    //扫描二维码
    @JavascriptInterface
    public void scanQr(String url) {
        System.out.println("JS扫描=" + url);
        BusCache.newsHtmlFragment.jumpScan(url);
    }

    //缩放
    @JavascriptInterface
    public void changeScaling(boolean isAdd) {

        // The WebView is changed on the UI thread. Doing the update inside the runnable also means
        // zoomScale is only written on that thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (isAdd) {
                    // Each call moves one step and clamps. For example, 700 becomes 800, and 800
                    // stays 800. When shrinking, 200 becomes 100, and 100 stays 100.
                    zoomScale = zoomScale < 800 ? zoomScale + 100 : 800;
                } else {
                    zoomScale = zoomScale > 100 ? zoomScale - 100 : 100;
                }
                webview.setInitialScale(zoomScale);

            }
        });

    }

    //直播
    @JavascriptInterface
    public void OpenLiveStream(int type, String data) {
        System.out.println("直播调通了吗");
    }

    //下载文件
    @JavascriptInterface
    public void getFile(String url, String typeFile, String fileName) {
        Log.e("文件下载", url + "===" + typeFile + "===" + fileName);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // typeFile and fileName are only logged. The URL is handed to whatever app handles
        // ACTION_VIEW.
        mContext.startActivity(intent);
    }

    //预览文件
    @JavascriptInterface
    public void ToAndroidFile(String url, String typeFile, String fileName) {
        Log.e("文件预览", url + "===" + typeFile + "===" + fileName);
        Log.e("文件预览地址", url);
        // The three type lists are loaded from resources on every call.
        List<String> noTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.no_type));
        List<String> img_type = Arrays.asList(ResUtils.getResources().getStringArray(R.array.img_type));
        List<String> move_type = Arrays.asList(ResUtils.getResources().getStringArray(R.array.move_type));
        // Unsupported types are rejected first with a toast and an early return, so no later
        // branch sees them.
        if (noTypeList.contains(typeFile)) {
            Toast.makeText(mContext, "暂不支持此格式预览", Toast.LENGTH_SHORT).show();
            return;
        }
        // These checks are not else-if, so a type listed in several arrays starts several screens.
        // A type that matches nothing does nothing.
        if (img_type.contains(typeFile)) {
            Log.e("文件预览", url + "===" + typeFile + "===" + fileName);
            Log.e("文件预览地址", url);
            Intent nextIntent = new Intent(mContext, ImgActivity.class);
            nextIntent.putExtra("img", url);
            nextIntent.putExtra("title", fileName);
            mContext.startActivity(nextIntent);
        }
        if (move_type.contains(typeFile)) {
            Intent nextIntent = new Intent(mContext, OAlHtmlActivity.class);
            nextIntent.putExtra("html", url);
            nextIntent.putExtra("title", fileName);
            mContext.startActivity(nextIntent);
        }

        // txt and zip files are not previewed in-app. They go to an external ACTION_VIEW handler
        // like getFile.
        if ("txt".equals(typeFile)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }

        if ("zip".equals(typeFile)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            Uri content_url = Uri.parse(url);
            intent.setData(content_url);

            mContext.startActivity(intent);
        }
    }

}
