/*
 * Hosts the shop H5 page in a Tencent X5 WebView and registers ShopAndroidToastForJs on it as
 * GongJiaoJia, which reaches this fragment through BusCache.shopHtmlFragment. The WebView client
 * keeps the app's own pages inside this view and sends payment, phone and foreign links to other
 * apps. The chrome client turns JS dialogs into QMUI dialogs and hands file choosing to
 * WebCameraHelper. Three asynchronous flows start from the page and end with a URL or javascript:
 * call into this view: QR scanning (jumpScan, then onActivityResult), signed user info
 * (getUserInfoSafe, the presenter, then GetUserInfo) and Alipay (aliPay, then aliHandler). Each
 * result step checks webview for null, which onDestroy sets.
 */
package nordano.zhx.jinan.bushome.module.shop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.base.BaseFragment;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlContract;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlPresenter;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.wxapi.BusConst;
import nordano.zhx.jinan.bushome.zfbapi.PayResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShopHtmlFragment extends BaseFragment implements NormalHtmlContract.View {
    /**
     * The URL to load; initView overwrites it, and the URL router compares it against two fixed
     * without-login addresses.
     */
    public String html = "";
    /**
     * When empty, the page's own title is shown in the header instead.
     */
    public String title = "";
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.ll_oa_title)
    LinearLayout ll_oa_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;

    /**
     * Created in initPresenter; getUserInfoSafe depends on it existing.
     */
    NormalHtmlPresenter normalHtmlPresenter;

    /**
     * Created in initWebView; onPageStarted writes the current URL into it.
     */
    ShopAndroidToastForJs aj;


    /**
     * Mirrors webview.canGoBack() on each progress update.
     */
    boolean isFinish = true;
    String show = "";

    @Override
    public void initView() {
        // Replaces any html value set before the view is built, so this fixed shop address is
        // always loaded first.
        html = "http://shop.example/h5/custom";
        initTitle();
        initWebView();
    }
    private void initWebView() {
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Applied before the WebView settings so the X5 engine uses these loader options.
        QbSdk.initTbsSettings(map);

        webview.setDrawingCacheEnabled(true);
        // 100 percent keeps page text size independent of the system font scale.
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);//如果不开启不会回调geo
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);//开启自动播放
        webview.getSettings().setLoadWithOverviewMode(true);//加载进来后是否默认全屏缩放
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Static call: enables remote debugging for every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        // The activity is the bridge's context, so activities started from the page are launched
        // from it.
        aj = new ShopAndroidToastForJs(getActivity(), webview);
        // Scripts call native methods as GongJiaoJia.xxx, and this fragment calls page functions
        // back under the same name.
        webview.addJavascriptInterface(aj, "GongJiaoJia");
        webview.getSettings().setUserAgentString(BusCache.userAgent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content; the call is only made
            // on Lollipop and later.
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(html);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // A non-empty fixed title always wins over the title the page reports.
                if (title.equals("")) {
                    tv_title.setText(pageTitle);
                } else {
                    tv_title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (view.canGoBack()) {
                    isFinish = false;
                } else {
                    isFinish = true;
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                // Location is granted only to origins BaseApi.isOwnPage accepts, and the false
                // retain flag stops the choice from being remembered.
                geolocationPermissionsCallback.invoke(origin, BaseApi.isOwnPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
            }

            // Older single-file chooser hook without @Override; WebCameraHelper keeps the callback
            // and shows its own picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(getActivity());
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(getActivity());
            }


            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the request, so the stored callback must be completed
                // later; onActivityResult forwards every result to WebCameraHelper for that.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = uploadCallback;
                WebCameraHelper.getInstance().showOptions(getActivity());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                jsDialog("提示", message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

                // Confirm dialogs use the same two-button dialog as alerts, so the page's
                // confirm() gets true or false from the button pressed.
                jsDialog("提示", message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Prompts use an input dialog whose typed text goes back to the page.
                jsPormot("提示", message, result);
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (url.contains("alipays://platformapi")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else if(url.startsWith("tel:")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }else if(!BaseApi.isOwnPage(url)){//其他网站用浏览器打开，不带 GongJiaoJia
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        if(html.equals("http://203.0.113.10:3593/h5/#/pages/home/without-login")||html.equals("http://http://203.0.113.11:65049/h5/#/pages/home/without-login")){
                            return false;
                        }else{
                            webview.loadUrl(url);
                        }
                    }
                } catch (ActivityNotFoundException e) {//没有可打开该链接的应用
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Updates the bridge as each page starts, so GetUserInfo checks the page now
                // loading and not the first one.
                aj.pageUrl = url;
            }
        });
    }

    /**
     * The page's message is shown as placeholder text; OK returns the typed text through confirm,
     * and Cancel calls cancel.
     */
    public void jsPormot(String title, String message, JsPromptResult result) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(title)
                .setPlaceholder(message)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        result.cancel();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        dialog.dismiss();
                        result.confirm(text.toString());
                    }
                })
                .show();
    }

    /**
     * Cancel calls result.cancel() and OK calls result.confirm(). Both dismiss first, so each JS
     * dialog is answered exactly once.
     */
    public void jsDialog(String title, String message, JsResult result) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        result.cancel();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        result.confirm();
                    }
                })
                .show();
    }


    @Override
    public void initListener() {
        // Goes back in web history while there is any; on the first page it finishes the activity.
        iv_back.setOnClickListener(v -> {
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });
        // The white back icon behaves the same as iv_back.
        iv_back_white.setOnClickListener(v -> {
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to the activity and this view; its user-info result comes back
        // through GetUserInfo.
        normalHtmlPresenter = new NormalHtmlPresenter();
        normalHtmlPresenter.setVM(getActivity(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview!=null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview=null;
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_normal_html_fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDefault(int result, String msg) {
    }

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == BusConst.QR_RESULT){
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                String result = bundle.getString("ResultQRCode");
                // Only codes containing "apk/jnszgj.apk#" are accepted; anything else shows
                // "invalid QR code".
                if(result.contains("apk/jnszgj.apk#")){

                }else{
                    Toast.makeText(getActivity(), "无效二维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // split with -1 keeps empty parts, and index 1 is the text between the first '#'
                // and any second one. For a code ending in "jnszgj.apk#123" with codeUrl
                // "prefix=", the page loads "prefix=123".
                String deviceid = result.split("#", -1)[1];
                if(webview!=null){
                    webview.loadUrl(codeUrl+deviceid);
                }
            }
        }

    }


    /**
     * The fixed domain goes with the page's appId; an IOException is only printed, and the answer
     * arrives asynchronously in GetUserInfo.
     */
    public void getUserInfoSafe(String appId){
        PostUserInfo postUserInfo = new PostUserInfo();
        postUserInfo.setAppId(appId);
        postUserInfo.setDomain("asd");
        try {
            normalHtmlPresenter.GetUserInfo(postUserInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Set by the bridge before each request; if requests overlap, the name stored last is used for
     * every reply.
     */
    public String funcName= "";
    @Override
    public void GetUserInfo(GetUserInfo getUserInfo) {
        if(webview != null){
            System.out.println("餐厅："+getUserInfo.getResult().getCiphertext());

            // The ciphertext is placed inside single quotes in a javascript: URL. With funcName
            // "onLogin" and ciphertext "abc", this runs GongJiaoJia.onLogin('abc').
            webview.loadUrl("javascript:GongJiaoJia."+funcName+"('"+getUserInfo.getResult().getCiphertext()+"')");
        }
    }

    private void initTitle() {
    }

    /**
     * Returns a new fragment each call; no arguments are attached.
     */
    public static BaseFragment getInstance() {
        return new ShopHtmlFragment();
    }


    /**
     * Holds the scan target URL with "=" already appended, ready for the device id.
     */
    String codeUrl = "";
    public void jumpScan(String url){
        // For url "p?dev", codeUrl becomes "p?dev=", and the scanned device id is added at the end
        // in onActivityResult.
        codeUrl = url+"=";
        Intent intent =new Intent(getActivity(),ActivityScanerCode.class);
        // The result returns to onActivityResult with request code BusConst.QR_RESULT.
        startActivityForResult(intent, BusConst.QR_RESULT);
    }

    public void aliPay(String orderInfo){

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and only posts its
        // result map to aliHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo,true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                aliHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Message code that marks a payment result for aliHandler; other codes are ignored.
     */
    private static final int SDK_PAY_FLAG = 1025;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, and the
     * javascript: calls to the page are made from that thread.
     */
    private Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: { //支付宝支付之后的回调
                    //页面已关闭
                    if (webview == null) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only "9000" sends '1' to GongJiaoJia.aliPayResult; every other status,
                    // including a user cancel, sends '0'.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        System.out.println("阿里回调"+getString(R.string.pay_success) + payResult);
                        webview.loadUrl("javascript:GongJiaoJia.aliPayResult('1')");
                    } else {
                        System.out.println("阿里回调"+getString(R.string.pay_failed) + payResult);
                        webview.loadUrl("javascript:GongJiaoJia.aliPayResult('0')");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
