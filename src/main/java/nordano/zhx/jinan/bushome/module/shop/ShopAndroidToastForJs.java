/*
 * Bridge object whose @JavascriptInterface methods let scripts in the shop page call into the app.
 * ShopHtmlFragment registers it on its WebView under the name GongJiaoJia. Calls that close the
 * page, pay, fetch signed user info or scan a code go through the static
 * BusCache.shopHtmlFragment, which must be set and attached when a script calls them. Other calls
 * start activities from the stored context. pageUrl is written by the fragment's onPageStarted and
 * decides whether GetUserInfo hands out the cached user data; zoomScale carries the current zoom
 * between changeScaling calls.
 */
package nordano.zhx.jinan.bushome.module.shop;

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

public class ShopAndroidToastForJs {

    private Context mContext;
    private WebView webview;
    boolean isWeb=false;
    private String host;
    /**
     * Initial page scale in percent, kept between 100 and 800 by changeScaling.
     */
    private int zoomScale = 100;

    //当前页面的地址，由页面在 onPageStarted 时记下
    volatile String pageUrl;

    /**
     * The context starts every activity launched from the page; the WebView is the one whose scale
     * changeScaling adjusts.
     */
    public ShopAndroidToastForJs(Context context, WebView webview){//修饰词要是public
        mContext=context;
        this.webview=webview;
    }


    /**
     * Finishes the whole activity that hosts the shop fragment, not just the web page.
     */
    @JavascriptInterface
    public void CloseWebView(){
        BusCache.shopHtmlFragment.getActivity().finish();
    }

    //打开选择浏览器
    @JavascriptInterface
    public boolean OpenExplorer(String url,boolean isClose){
        // Hands the URL to any app that handles ACTION_VIEW; when none exists the
        // ActivityNotFoundException is only printed.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The returned flag comes from a separate package-manager query: true when at least one
        // activity resolves the intent, false when the list is null or empty.
        List<ResolveInfo> resolveInfos = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        boolean canOpen = resolveInfos != null && resolveInfos.size() > 0;
        if(isClose){
            BusCache.shopHtmlFragment.getActivity().finish();
        }
        return canOpen;

    }



    //打开一个应用
    @JavascriptInterface
    public boolean OpenApp(String pkgName,String downUrl,int type,boolean isClose){
        // Starts as true, so for any type other than 1 nothing is launched and true is returned;
        // with type 1 any exception, such as a null launch intent for an uninstalled package,
        // gives false.
        boolean opened = true;
        if(type == 1){
            try {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
                mContext.startActivity(intent);
            } catch (Exception e) {
                opened = false;
            }
        }

        if(isClose){
            BusCache.shopHtmlFragment.getActivity().finish();
        }
        return opened;
    }


    //新开一个webview
    @JavascriptInterface
    public void OpenWebview(String html,boolean isClose){
        // The URL is passed to NormalHtmlActivity under the "html" extra; when isClose is set, the
        // shop host is finished after the new activity starts.
        Intent intent = new Intent(mContext, NormalHtmlActivity.class);
        intent.putExtra("html",html);
        mContext.startActivity(intent);
        if(isClose){
            BusCache.shopHtmlFragment.getActivity().finish();
        }
    }

    //支付宝支付
    @JavascriptInterface
    public void AliPay(String orderInfo){
        // The fragment runs the payment on a background thread and later reports the result to the
        // page through GongJiaoJia.aliPayResult.
        BusCache.shopHtmlFragment.aliPay(orderInfo);
    }

    //相应状态栏高度
    @JavascriptInterface
    public int StatusbarHeight(){
        // Height in pixels as reported by the QMUI helper for the stored context.
        return QMUIStatusBarHelper.getStatusbarHeight(mContext);
    }




    /**
     * Returns an empty JSON object unless BaseApi.isOwnPage accepts the URL of the page now
     * loading. Otherwise it returns the cached name, ID card, phone, sex, user agent, work number
     * and token as Gson JSON.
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
        return new Gson().toJson(jsUserBean);
    }



    @JavascriptInterface
    public void getUserInfoSafe(String appId,String funcName){
        System.out.println("JS登录="+appId);
        // The callback name must be stored before the request starts, because the fragment's
        // GetUserInfo later calls GongJiaoJia.<funcName> with the ciphertext.
        BusCache.shopHtmlFragment.funcName = funcName;
        BusCache.shopHtmlFragment.getUserInfoSafe(appId);
    }


    //去扫一扫,url后面要加上=，截取=值，拼接到url上再打开
    @JavascriptInterface
    public void scanQr(String url){
        System.out.println("JS扫描="+url);
        // The fragment appends "=" to this URL and, after a valid scan, loads it with the device
        // id taken from the code.
        BusCache.shopHtmlFragment.jumpScan(url);
    }
    @JavascriptInterface
    public void changeScaling(boolean isAdd){
        // The WebView change is posted to the UI thread because bridge methods are called on a
        // WebView background thread. Each call moves the scale by 100: from 700, enlarging gives
        // 800 and further calls stay at 800; shrinking stops at 100.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isAdd){
                    zoomScale = zoomScale<800?zoomScale+100:800;
                }else{
                    zoomScale = zoomScale>100?zoomScale-100:100;
                }
                webview.setInitialScale(zoomScale);
            }
        });
    }


    @JavascriptInterface
    public void OpenLiveStream(int type,String streamUrl){
      // Only prints a message; neither argument is used.
      System.out.println("直播调通了吗");
    }


    @JavascriptInterface
    public void getFile(String url,String fileType,String fileName){
        // Downloading is left to whatever app handles ACTION_VIEW for the URL; fileType and
        // fileName are only logged.
        Log.e("文件下载", url+"==="+ fileType+"==="+ fileName);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }



    @JavascriptInterface
    public void ToAndroidFile(String url,String fileType,String fileName){
        Log.e("文件预览", url+"==="+ fileType+"==="+ fileName);
        Log.e("文件预览地址", url);
        // The type lists are string-array resources, matched by exact string equality, so "JPG"
        // and "jpg" count as different types.
        List<String> noTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.no_type));
        List<String> imgTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.img_type));
        List<String> moveTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.move_type));
        // A type in the unsupported list gets a toast and stops here. The image, video, txt and
        // zip checks below are independent, so a type listed in more than one place starts more
        // than one activity, and a type found nowhere does nothing.
        if(noTypeList.contains(fileType)){
            Toast.makeText(mContext,"暂不支持此格式预览",Toast.LENGTH_SHORT).show();
            return;
        }
        if(imgTypeList.contains(fileType)){
            Log.e("文件预览", url+"==="+ fileType+"==="+ fileName);
            Log.e("文件预览地址", url);
            Intent intent = new Intent(mContext, ImgActivity.class);
            intent.putExtra("img",url);
            intent.putExtra("title",fileName);
            mContext.startActivity(intent);
        }
        if(moveTypeList.contains(fileType)){
            Intent intent = new Intent(mContext, OAlHtmlActivity.class);
            intent.putExtra("html",url);
            intent.putExtra("title",fileName);
            mContext.startActivity(intent);
        }
        if("txt".equals(fileType)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
           Uri  content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
        if("zip".equals(fileType)){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri  content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
    }





}
