/*
 * Exposes Android actions to page script through a WebView JavaScript bridge. Script can close or
 * replace the hosting OAlHtmlActivity, launch a browser or another app, read the status bar
 * height, get cached user fields as JSON, and pass login and scan requests back to the activity.
 * Several methods cast mContext to OAlHtmlActivity, so the bridge must be built with that activity
 * as its context. The activity sets pageUrl before the page loads, and GetUserInfo checks it.
 * zoomScale is kept between changeScaling calls and is changed only inside a runnable given to
 * ThreadUtils.runOnUiThread.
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

import java.util.Arrays;
import java.util.List;

public class OAAndroidToastForJs {

    /**
     * Cast to OAlHtmlActivity by CloseWebView, getUserInfoSafe, scanQr and every closeWebView
     * branch, so any other Context type throws ClassCastException there.
     */
    private Context mContext;
    private WebView webview;
    private String host;
    //当前页面的地址：OAlHtmlActivity 不设 WebViewClient，页面里的链接交给浏览器，页面始终是它打开的 html
    volatile String pageUrl;

    boolean isWeb =false;
    public OAAndroidToastForJs(Context context, WebView webview) {
        this.mContext = context;
        this.webview= webview;
    }

    @JavascriptInterface
    public void CloseWebView() {
        ((OAlHtmlActivity)mContext).finish();
    }

    /**
     * Fires an ACTION_VIEW intent for url, then asks PackageManager separately whether any
     * activity resolves it. The return value comes from that query, not from whether startActivity
     * succeeded. A missing handler is caught and only printed, so the optional finish still runs.
     */
    @JavascriptInterface
    public boolean OpenExplorer(String url,boolean closeWebView){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        List<ResolveInfo> activities = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        boolean canOpen = activities != null && activities.size() > 0;
        if(closeWebView){
            ((OAlHtmlActivity)mContext).finish();
        }
        return canOpen ;
    }
    /**
     * Starts packageName's launch activity only when createByGov is 1; for any other value nothing
     * starts and true is returned. A package with no launch intent, or any exception from
     * startActivity, gives false.
     */
    @JavascriptInterface
    public boolean OpenApp(String packageName,String appName, int createByGov, boolean closeWebView){
        boolean opened = true;
        if(createByGov==1){
            try {
                //获取PackageManager的实例
                PackageManager packageManager = mContext.getPackageManager();
                //通过PackageManager的getLaunchIntentForPackage方法获取启动Activity的Intent
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                //开始启动
                mContext.startActivity(intent);
            } catch (Exception e) {
                opened = false;
            }
        }
        if(closeWebView){
            ((OAlHtmlActivity)mContext).finish();
        }
        return opened;
    }

    /**
     * Opens a fresh OAlHtmlActivity through the "html" extra that initView reads. No title or
     * showTitle extra is passed, so the new page shows the title bar and takes its title from the
     * page. With closeWebView the current activity finishes after the new one is started.
     */
    @JavascriptInterface
    public void OpenWebview(String url,boolean closeWebView){
        Intent intent = new Intent(mContext, OAlHtmlActivity.class);
        intent.putExtra("html", url);
        mContext.startActivity(intent);
        if(closeWebView){
            ((OAlHtmlActivity)mContext).finish();
        }
    }

    /**
     * Gives script the status bar height as QMUIStatusBarHelper reports it for mContext.
     */
    @JavascriptInterface
    public int StatusbarHeight(){
        return QMUIStatusBarHelper.getStatusbarHeight(mContext);
    }

    /**
     * Returns the BusCache identity fields as one JSON object. When BaseApi.isOwnPage rejects
     * pageUrl it returns the literal "{}", so script always gets an object and never null.
     */
    @JavascriptInterface
    public String GetUserInfo(){
        //只给应用自己的页面
        if(!BaseApi.isOwnPage(pageUrl)){
            return "{}";
        }
        JsUserBean jsUserBean = new JsUserBean();
        jsUserBean.setName(BusCache.name);
        jsUserBean.setIdCard(BusCache.idCard);
        jsUserBean.setPhone(BusCache.phone);
        jsUserBean.setSex(BusCache.sex);

        jsUserBean.setUserAgent(BusCache.userAgent);
        jsUserBean.setWorkNo(BusCache.workNo);
        jsUserBean.setToken(BusCache.token);
        // By default Gson leaves out null fields, so BusCache values that were never set are
        // missing from the JSON instead of appearing as null.
        Gson gson = new Gson();
        return gson.toJson(jsUserBean);
    }

    /**
     * funcName is stored on the activity before the fetch because the answer arrives later in
     * OAlHtmlActivity.GetUserInfo, which calls the page back through that name. A second call
     * before the first answer overwrites it, so both answers go to the latest name.
     */
    @JavascriptInterface
    public void getUserInfoSafe(String appId, String funcName){
        System.out.println("JS登录="+appId);
        ((OAlHtmlActivity)mContext).funcName = funcName;
       ((OAlHtmlActivity)mContext).getUserInfoSafe(appId);
    }

    /**
     * The activity keeps url as the prefix of the page it loads once a code is scanned.
     */
    @JavascriptInterface
    public void scanQr(String url){
        System.out.println("JS扫描="+url);
        ((OAlHtmlActivity)mContext).jumpScan(url);
    }

    /**
     * Initial-scale percentage kept between calls, stepped by 100 and held within 100..800.
     */
    private int zoomScale=100;
    @JavascriptInterface
    public void changeScaling(boolean isZoomIn){
        // One step per call. For example, 700 zoomed in becomes 800, 800 zoomed in stays 800, and
        // 100 zoomed out stays 100. The new value is then applied through setInitialScale.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isZoomIn){
                    zoomScale = zoomScale<800?zoomScale+100:800;
                }else{
                    zoomScale = zoomScale>100?zoomScale-100:100;
                }
                webview.setInitialScale(zoomScale);
            }
        });

    }


    /**
     * Only logs its three arguments; nothing is fetched.
     */
    @JavascriptInterface
    public void getFile(String url,String name,String type){
        Log.e("文件下载",url+"==="+name+"==="+type);
    }


    /**
     * Matches fileType exactly against three resource string arrays. A no_type entry gets the
     * unsupported-format toast. Any other type gets the images-and-video-only toast, and the
     * arguments are logged only when the type is in img_type or move_type. Nothing is opened here.
     */
    @JavascriptInterface
    public void ToAndroidFile(String url,String fileType,String fileName){
        List<String> noTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.no_type));
        List<String> imgTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.img_type));
        List<String> moveTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.move_type));
        if(noTypeList.contains(fileType)){
            Toast.makeText( mContext,"暂不支持此格式预览",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText( mContext,"只有图片和视频才进行下载预览",Toast.LENGTH_SHORT).show();
            if(imgTypeList.contains(fileType)||moveTypeList.contains(fileType)){
                Log.e("文件预览",url+"==="+fileType+"==="+fileName);
            }
        }
    }
}
