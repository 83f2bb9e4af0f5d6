/*
 * Exposes native actions to page JavaScript in the study WebView: opening links, apps and in-app
 * pages, closing the host screen, starting payment, QR scanning, user-info requests, zoom and file
 * preview. Most calls go through the shared BusCache.studyHtmlFragment, which must be set and
 * attached whenever a bridge method runs. pageUrl is written by the fragment's WebViewClient on
 * each page start and decides whether GetUserInfo returns real data. zoomScale is the one piece of
 * state kept here, and it is only changed on the UI thread.
 */
package nordano.zhx.jinan.bushome.module.study;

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

public class StudyAndroidToastForJs {
    private Context mContext;
    private WebView webview;
    boolean isWeb = false;
    /**
     * Initial-scale percentage passed to setInitialScale; changeScaling keeps it between 100 and
     * 800 in steps of 100.
     */
    private int zoomScale = 100;

    private String host;

    //当前页面的地址，由页面在 onPageStarted 时记下
    volatile String pageUrl;

    /**
     * The context is used to start every activity launched here; the WebView is kept only so
     * changeScaling can set its scale.
     */
    public StudyAndroidToastForJs(Context mContext, WebView webview) {
        this.mContext = mContext;
        this.webview = webview;

    }

    @JavascriptInterface
    public void CloseWebView() {
        // Closes the whole activity that hosts the fragment, not just the page.
        BusCache.studyHtmlFragment.getActivity().finish();
    }

    @JavascriptInterface
    public boolean OpenExplorer(String linkurl,boolean isForce) {
        //打开浏览器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(linkurl);//linkurl
        intent.setData(content_url);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        //判断是否有可处理该链接的应用
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_SIGNATURES);
        //如果有返回为true;没有false
        boolean flag = (list != null && list.size() > 0);

        // With isForce set, the host activity is closed whatever the outcome of the launch.
        if(isForce){
            BusCache.studyHtmlFragment.getActivity().finish();
        }
        return flag;
    }


    @JavascriptInterface
    public boolean OpenApp(String packageName,String appName,int ver,boolean isForce) {
        //根据应用的包名打开手机上已经安装的应用
        //如果最小版本检测都通过才允许打开
        boolean opened = true;
        if(ver==1) {
            try {
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                mContext.startActivity(intent);
            } catch (Exception e) {
                opened = false;
            }
        }
        if(isForce){
            BusCache.studyHtmlFragment.getActivity().finish();
        }

        return opened;
    }


    @JavascriptInterface
    public void OpenWebview(String url,boolean isForce) {
        // The page URL travels in the "html" extra, which NormalHtmlActivity reads.
        Intent intent = new Intent(mContext, NormalHtmlActivity.class);
        intent.putExtra("html", url);
        mContext.startActivity(intent);
        if(isForce){
            BusCache.studyHtmlFragment.getActivity().finish();
        }
    }


    @JavascriptInterface
    public void AliPay(String orderInfo) {
        // Returns at once. The fragment runs the payment on its own thread and later reports back
        // by calling GongJiaoJia.aliPayResult('1') or ('0') in the page.
        BusCache.studyHtmlFragment.aliPay(orderInfo);
    }


    @JavascriptInterface
    public int StatusbarHeight() {
        // Height in pixels, so the page can pad its own header below the status bar.
        return QMUIStatusBarHelper.getStatusbarHeight(mContext);
    }



    @JavascriptInterface
    public String GetUserInfo() {
        //只给应用自己的页面
        if (!BaseApi.isOwnPage(pageUrl)) {
            return "{}";
        }
        JsUserBean jsUserBean=new JsUserBean();
        jsUserBean.setName(BusCache.name);
        jsUserBean.setIdCard(BusCache.idCard);
        jsUserBean.setPhone(BusCache.phone);
        jsUserBean.setSex(BusCache.sex);
        jsUserBean.setUserAgent(BusCache.userAgent);
        jsUserBean.setWorkNo(BusCache.workNo);
        jsUserBean.setToken(BusCache.token);
        // Gson leaves out null fields by default, so any BusCache value not yet set is missing
        // from the JSON.
        return new Gson().toJson(jsUserBean);
    }


    @JavascriptInterface
    public void getUserInfoSafe(String appId, String funcName) {
        System.out.println("JS登录="+appId);
        // funcName must be stored before the request starts, because the fragment reads it when
        // the asynchronous answer arrives to name the page function it calls.
        BusCache.studyHtmlFragment.funcName=funcName;
        BusCache.studyHtmlFragment.getUserInfoSafe(appId);
    }

    @JavascriptInterface
    public void scanQr(String url) {
        System.out.println("JS扫描="+url);
        // The fragment appends "=" to this URL and later loads it with the scanned token appended.
        BusCache.studyHtmlFragment.jumpScan(url);
    }

    @JavascriptInterface
    public void changeScaling(final boolean isZoomIn) {
        // WebView methods must run on the UI thread, so the step is posted there. Example: 700
        // zoomed in gives 800, 800 stays at 800, and 100 zoomed out stays at 100.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isZoomIn) {
                    zoomScale = zoomScale < 800 ? zoomScale + 100 : 800;
                } else {
                    zoomScale = zoomScale > 100 ? zoomScale - 100 : 100;
                }
                webview.setInitialScale(zoomScale);
            }
        });
    }

    @JavascriptInterface
    public void OpenLiveStream(int type,String url) {
        System.out.println("直播调通了吗");
    }


    @JavascriptInterface
    public void getFile(String url,String fileType, String title) {
        //下载文件
        Log.e("文件下载", url + "===" + fileType + "===" + title);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);//linkurl
        intent.setData(content_url);
        // Hands the file URL to whatever app handles VIEW for it, with no MIME type set.
        mContext.startActivity(intent);
    }


    @JavascriptInterface
    public void ToAndroidFile(String url, String fileType, String title) {
        //为了方便，先检测类型
        Log.e("文件预览", url + "===" + fileType + "===" + title);
        Log.e("文件预览地址", url);
        // Extension lists come from string-array resources and are matched exactly, so the case
        // must match. They are read again on every call.
        List<String> noTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.no_type));
        List<String> imgTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.img_type));
        List<String> moveTypeList = Arrays.asList(ResUtils.getResources().getStringArray(R.array.move_type));

        // Types in the unsupported list only show a toast and stop here. The remaining checks are
        // separate ifs, so a type listed in more than one list starts more than one screen.
        if (noTypeList.contains(fileType)) {
            Toast.makeText(mContext, "暂不支持此格式预览", Toast.LENGTH_SHORT).show();
            return;
        }

        if (imgTypeList.contains(fileType)) {
            Log.e("文件预览", url + "===" + fileType + "===" + title);
            Log.e("文件预览地址", url);
            Intent intent = new Intent(mContext, ImgActivity.class);
            intent.putExtra("img", url);
            intent.putExtra("title",title);
            mContext.startActivity(intent);
        }

        if (moveTypeList.contains(fileType)) {
            Intent intent = new Intent(mContext, OAlHtmlActivity.class);
            intent.putExtra("html", url);
            intent.putExtra("title",title);
            mContext.startActivity(intent);
        }

        //下面几种形式  暂时就先用手机自带的了
        if ("txt".equals(fileType) ) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);//linkurl
            intent.setData(content_url);
            mContext.startActivity(intent);
        }
        if ("zip".equals(fileType)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);//linkurl
            intent.setData(content_url);
            mContext.startActivity(intent);
        }

    }
}
