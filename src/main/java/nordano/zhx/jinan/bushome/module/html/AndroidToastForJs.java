/*
 * Bridge object whose JavaScript-callable methods let a page in the embedded WebView do native
 * work. They close the screen, open a browser, another app or a new page screen, pay, scan, read
 * the status bar height and user data, zoom, and open files. Most methods cast the context to
 * NormalHtmlActivity, so the bridge must be created with that activity as its context. User data
 * is returned only when the recorded pageUrl passes BaseApi.isOwnPage. Only changeScaling posts
 * its work to the UI thread.
 */
package nordano.zhx.jinan.bushome.module.html;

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
import nordano.zhx.jinan.bushome.module.html.bean.JsUserBean;
import nordano.zhx.jinan.bushome.module.live.LiveActivity;

import java.util.Arrays;
import java.util.List;

public class AndroidToastForJs {

    private Context mContext;

    private WebView webview;

    private String host;

    /**
     * Zoom percentage handed to setInitialScale. It stays between 100 and 800 in steps of 100.
     */
    private int zoomScale = 100;

    //当前页面的地址，由页面在 onPageStarted 时记下
    volatile String pageUrl;

    /**
     * Keeps the context for casts and intents, and the WebView for zoom changes.
     */
    public AndroidToastForJs(Context mContext, com.tencent.smtt.sdk.WebView webview) {
        this.mContext = mContext;
        this.webview = webview;
    }


    //关闭html界面
    @JavascriptInterface
    public void CloseWebView() {
        ((NormalHtmlActivity) mContext).finish();
    }

    //打开外部浏览器
    @JavascriptInterface
    public boolean OpenExplorer(String url, boolean closeWebPage) {
        // The view intent is started first, and only afterwards is the package manager asked
        // whether any activity matches. So the returned flag reports whether a handler exists, not
        // whether the launch worked; a missing handler is only logged.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        boolean flag = false;
        List<ResolveInfo> resolves = mContext.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        // For example, one matching browser gives a list of size 1 and returns true, while an
        // empty or null list returns false.
        if (resolves != null && resolves.size() > 0) {
            flag = true;
        }
        // The page closes whether or not a handler was found.
        if (closeWebPage) {
            ((NormalHtmlActivity) mContext).finish();
        }
        return flag;
    }

    //触发右上角分享
    @JavascriptInterface
    public boolean AddHeaderRightButton(String url) {
        // Picks the title icon mode: an empty string gives mode 0 with an empty value, a value
        // starting with http gives mode 1, and anything else gives mode 2. A null url throws a
        // NullPointerException here.
        if (url.equals("")) {
            ((NormalHtmlActivity) mContext).refreshTitleImg(0, "");
        } else if (url.startsWith("http")) {
            ((NormalHtmlActivity) mContext).refreshTitleImg(1, url);
        } else {
            ((NormalHtmlActivity) mContext).refreshTitleImg(2, url);
        }
        return true;
    }

    //启动应用
    @JavascriptInterface
    public boolean OpenApp(String packageName, String appname, int type, boolean closeWebPage) {
        //唤醒安卓并没有使用appname
        boolean opened = true;
        // Only type 1 tries a launch. Any other type leaves opened as true without starting
        // anything.
        if (type == 1) {
            try {
                // Any exception from getting or starting the launch intent turns the result into
                // false.
                Intent appIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                mContext.startActivity(appIntent);
            } catch (Exception e) {
                opened = false;
            }
        }
        if (closeWebPage) {
            ((NormalHtmlActivity) mContext).finish();
        }
        return opened;
    }

    //打开新页面
    @JavascriptInterface
    public void OpenWebview(String url, boolean closeWebPage) {
        // Opens a new instance of the same HTML screen, with the url in the html extra and an
        // empty title.
        Intent intent = new Intent(mContext, NormalHtmlActivity.class);
        intent.putExtra("html", url);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
        // The new screen is started before this one finishes, so closing removes only the calling
        // page.
        if (closeWebPage) {
            ((NormalHtmlActivity) mContext).finish();
        }
    }

    //支付宝支付
    @JavascriptInterface
    public void AliPay(String orderinfo) {
        ((NormalHtmlActivity) mContext).aliPay(orderinfo);
    }

    //获取状态栏高度
    @JavascriptInterface
    public int StatusbarHeight() {
        // Measures the status bar on the hosting activity's window.
        return QMUIStatusBarHelper.getStatusbarHeight(((NormalHtmlActivity) mContext));
    }


    //获取用户信息
    @JavascriptInterface
    public String GetUserInfo() {
        //只给应用自己的页面
        if (!BaseApi.isOwnPage(pageUrl)) {
            // A page that fails the own-page check gets an empty JSON object instead of an error,
            // so the caller still receives parseable JSON.
            return "{}";
        }
        // Copies the cached profile, token included, into a bean and serialises it with Gson.
        JsUserBean jsUserBean = new JsUserBean();
        jsUserBean.setName(BusCache.name);
        jsUserBean.setIdCard(BusCache.idCard);
        jsUserBean.setPhone(BusCache.phone);
        jsUserBean.setSex(BusCache.sex);
        jsUserBean.setUserAgent(BusCache.userAgent);
        jsUserBean.setWorkNo(BusCache.workNo);
        jsUserBean.setToken(BusCache.token);
        return new Gson().toJson(jsUserBean);
    }

    //安全获取人员信息
    @JavascriptInterface
    public void getUserInfoSafe(String appId, String funName) {
        // Sets funcName on the activity before calling getUserInfoSafe, so the name is already in
        // place when that call runs.
        System.out.println("JS登录=" + appId);
        ((NormalHtmlActivity) mContext).funcName = funName;
        ((NormalHtmlActivity) mContext).getUserInfoSafe(appId);
    }

    //扫公享码
    @JavascriptInterface
    public void scanQr(String url) {
        System.out.println("JS扫描=" + url);
        ((NormalHtmlActivity) mContext).jumpScan(url);
    }

    //调整页面缩放率
    @JavascriptInterface
    public void changeScaling(boolean isZoomIn) {
        // WebView changes belong on the UI thread, so the zoom update is posted there.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Zooming in adds 100 up to a cap of 800, so 700 becomes 800 and 800 stays 800.
                // Zooming out subtracts 100 down to 100, so 200 becomes 100 and 100 stays 100.
                if (isZoomIn) {
                    zoomScale = zoomScale < 800 ? zoomScale += 100 : 800;
                } else {
                    zoomScale = zoomScale > 100 ? zoomScale -= 100 : 100;
                }
                webview.setInitialScale(zoomScale);
            }
        });
    }

    //android调用px直播
    @JavascriptInterface
    public void OpenLiveStream(int roomType, String roomName) {
        System.out.println("直播调通了吗");
        // Starts the live screen with a bare intent that carries no extras.
        Intent intent = new Intent(mContext, LiveActivity.class);
        mContext.startActivity(intent);
    }

    //文件下载（不带预览的下载）
    @JavascriptInterface
    public void getFile(String fileurl, String filetype, String filename) {
        Log.e("文件下载", fileurl + "===" + filetype + "===" + filename);
        // Hands the url to an outside viewer through a view intent, with no preview inside the
        // app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(fileurl);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    //文件预览（可以预览，能走内部的文件接口）
    @JavascriptInterface
    public void ToAndroidFile(String fileurl, String filetype, String filename) {
        Log.e("文件预览", fileurl + "===" + filetype + "===" + filename);
        Log.e("文件预览地址", fileurl);

        // The type lists come from string-array resources and are matched with equals, so case and
        // any leading dot must agree with the array entries.
        List<String> noTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.no_type));
        List<String> imgTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.img_type));
        List<String> moveTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.move_type));
        // A type in the no-preview list stops here with a toast, before any other branch is
        // checked.
        if (noTypeList.contains(filetype)) {
            Toast.makeText(mContext, "暂不支持此格式预览", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checks below are separate ifs. A type listed in several arrays opens one screen per
        // match, and a type in none of them that is not txt or zip does nothing.
        if (imgTypeList.contains(filetype)) {
            Log.e("文件预览", fileurl + "===" + filetype + "===" + filename);
            Log.e("文件预览地址", fileurl);
            Intent intent = new Intent(mContext, ImgActivity.class);
            intent.putExtra("img", fileurl);
            intent.putExtra("title", filename);
            mContext.startActivity(intent);
        }
        if (moveTypeList.contains(filetype)) {
            // Types in move_type open in OAlHtmlActivity, with the file url passed as its html
            // extra.
            Intent intent = new Intent(mContext, OAlHtmlActivity.class);
            intent.putExtra("html", fileurl);
            intent.putExtra("title", filename);
            mContext.startActivity(intent);
        }
        // txt and zip are matched by literal name and go to an outside viewer, the same way
        // getFile does.
        if ("txt".equals(filetype)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(fileurl);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
        if ("zip".equals(filetype)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(fileurl);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
    }

    boolean isWeb = false;

}
