/*
 * Loads NEWS_URL in a Tencent TBS WebView and connects the page to native features. initWebView
 * configures the view and registers a NewsAndroidToastForJs object as window.GongJiaoJia. Its
 * clients route dialogs, file choosers, geolocation and links. Native results return to the page
 * as javascript:GongJiaoJia calls: Alipay outcomes through aliHandler, encrypted user info through
 * GetUserInfo, and scanned QR tokens through onActivityResult, which also forwards file picks to
 * WebCameraHelper. onDestroy sets the webview field to null, and each late callback checks it
 * first.
 */
package nordano.zhx.jinan.bushome.module.news;

import android.annotation.SuppressLint;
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
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import nordano.zhx.jinan.bushome.Const;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.frame.RxToast;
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

/**
 * 首页“发现”页（资讯H5），JS桥为 NewsAndroidToastForJs
 */
public class NewsHtmlFragment extends BaseFragment implements NormalHtmlContract.View {

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;

    @BindView(R.id.ll_oa_title)
    LinearLayout ll_oa_title;

    public static final String NEWS_URL = "http://news.example/h5/discover";
    public String html = "";

    NormalHtmlPresenter normalHtmlPresenter;
    /**
     * Name of the page's JavaScript function that receives user info; it must be set before the
     * reply to getUserInfoSafe reaches GetUserInfo.
     */
    public String funcName = "";
    /**
     * Prefix for the URL built from a scan result. jumpScan sets it with a trailing '=', so the
     * token can be appended directly.
     */
    String codeUrl = "";

    /**
     * Time of the back press that armed the exit; null until the first such press.
     */
    private Long firstTime;
    private Long secondTime;

    /**
     * Bridge object shared with the page; onPageStarted keeps its pageUrl in step with the page
     * now loading.
     */
    NewsAndroidToastForJs aj;
    /**
     * Built with the no-argument Handler, so it delivers on the looper of the thread that creates
     * the fragment; the worker thread in aliPay posts here to get back to that thread.
     */
    private Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 支付宝支付结果，页面已关闭时不再回调
            if (msg.what == Const.SDK_PAY_FLAG && webview != null) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    System.out.println("阿里回调" + getString(R.string.pay_success) + payResult);
                    // The page's aliPayResult receives '1' for the success status and '0' for any
                    // other status.
                    webview.loadUrl("javascript:GongJiaoJia.aliPayResult('1')");
                } else {
                    System.out.println("阿里回调" + getString(R.string.pay_failed) + payResult);
                    webview.loadUrl("javascript:GongJiaoJia.aliPayResult('0')");
                }
            }
        }
    };

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        html = NEWS_URL;
        initWebView();
    }

    private void initWebView() {
        // TBS loader options are set before the view is configured or any page loads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        webview.setDrawingCacheEnabled(true);
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView.setWebContentsDebuggingEnabled(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // The bridge gets the hosting activity and this webview. The page reaches it by the name
        // GongJiaoJia, the same name the native side uses in its javascript: calls.
        aj = new NewsAndroidToastForJs(getActivity(), webview);
        webview.addJavascriptInterface(aj, "GongJiaoJia");
        webview.getSettings().setUserAgentString(BusCache.userAgent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources; the version
            // check limits the call to Android 5.0 and later.
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.loadUrl(html);

        webview.setWebChromeClient(new WebChromeClient() {

            //地理位置权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants location only to origins that BaseApi.isOwnPage accepts. The final false
                // means the choice is not remembered, so each request asks again.
                callback.invoke(origin, BaseApi.isOwnPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Both openFileChooser forms store the single-file callback in the WebCameraHelper
            // singleton and show its options; the fragment's onActivityResult forwards the outcome
            // to that helper.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebCameraHelper.getInstance().mUploadMessage = valueCallback;
                WebCameraHelper.getInstance().showOptions(getActivity());
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                WebCameraHelper.getInstance().mUploadMessage = valueCallback;
                WebCameraHelper.getInstance().showOptions(getActivity());
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app takes charge of filePathCallback,
                // which WebCameraHelper now holds.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
                WebCameraHelper.getInstance().showOptions(getActivity());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, final String message, final JsResult jsResult) {
                // Alerts and confirms share one two-button dialog. Returning true means the page
                // waits until jsDialog confirms or cancels the JsResult.
                jsDialog("提示", message, jsResult);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, final String message, final JsResult jsResult) {
                jsDialog("提示", message, jsResult);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult jsPromptResult) {
                // Returning true hands the prompt to jsPormot, and the page waits until it
                // confirms or cancels jsPromptResult.
                jsPormot("提示", message, jsPromptResult);
                return true;
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //支付、电话和其他网站的链接交给外部应用，不带 GongJiaoJia
                    if (url.contains("alipays://platformapi") || url.startsWith("weixin://wap/pay?") || url.startsWith("tel:") || !BaseApi.isOwnPage(url)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        webview.loadUrl(url);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                aj.pageUrl = url;
            }
        });
    }

    /**
     * Shows an edit dialog for window.prompt. The message is a placeholder rather than prefilled
     * text, and the prompt's default value is not used. OK confirms with the typed text, which may
     * be empty; cancel cancels the prompt.
     */
    public void jsPormot(String title, String message, final JsPromptResult jsPromptResult) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(title)
                .setPlaceholder(message)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        jsPromptResult.cancel();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        dialog.dismiss();
                        jsPromptResult.confirm(text.toString());
                    }
                })
                .show();
    }

    /**
     * Answers alert and confirm with a message dialog: OK calls confirm and cancel calls cancel,
     * so for an alert either button releases the page.
     */
    public void jsDialog(String title, String message, final JsResult jsResult) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        jsResult.cancel();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        jsResult.confirm();
                    }
                })
                .show();
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(view -> goBackOrFinish());
        iv_back_white.setOnClickListener(view -> goBackOrFinish());
    }

    /**
     * Steps back in web history when it can, otherwise finishes the host activity. After onDestroy
     * the null webview makes it do nothing.
     */
    private void goBackOrFinish() {
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void initPresenter() {
        // setVM links the presenter to the activity and to this fragment as its view, so replies
        // reach this fragment's view methods.
        normalHtmlPresenter = new NormalHtmlPresenter();
        normalHtmlPresenter.setVM(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the children and destroying the WebView frees it. The null field is what the
        // handler, GetUserInfo, the scan result and the back handlers test before touching the
        // view.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    /**
     * The view hooks here are empty, so loading, toasts and error replies show nothing on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * Asks the presenter for user info for appId, and the reply arrives in GetUserInfo. An
     * IOException is only printed, so in that case the page gets no call.
     */
    public void getUserInfoSafe(String appId) {
        PostUserInfo userInfo = new PostUserInfo();
        userInfo.setAppId(appId);
        userInfo.setDomain("asd");
        try {
            normalHtmlPresenter.GetUserInfo(userInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetUserInfo(GetUserInfo getUserInfo) {
        if (webview != null) {
            // Calls the page function named by funcName with the ciphertext in single quotes. For
            // funcName onUser and ciphertext abc, the URL is javascript:GongJiaoJia.onUser('abc').
            webview.loadUrl("javascript:GongJiaoJia." + funcName + "('" + getUserInfo.getResult().getCiphertext() + "')");
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showDefault(int code, String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to WebCameraHelper first, because file chooser picks come back through
        // this same method.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == BusConst.QR_RESULT && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("ResultQRCode");
                // Only results containing the marker path are accepted. The token is the text
                // between the first '#' and the next '#' or the end. Example: jumpScan("x?t") set
                // codeUrl to "x?t=", and a scan ending in apk/jnszgj.apk#ab9 loads x?t=ab9. A
                // result ending right after '#' gives an empty token and loads codeUrl alone.
                if (scanResult.contains("apk/jnszgj.apk#")) {
                    String token = scanResult.split("#", -1)[1];
                    if (webview != null) {
                        webview.loadUrl(codeUrl + token);
                    }
                } else {
                    Toast.makeText(getActivity(), "无效二维码", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void aliPay(final String orderInfo) {
        // 必须异步调用
        new Thread(() -> {
            // PayTask needs the activity, and payV2 blocks until the payment flow returns. The
            // result map is then sent to aliHandler with SDK_PAY_FLAG as its what.
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = Const.SDK_PAY_FLAG;
            msg.obj = result;
            aliHandler.sendMessage(msg);
        }).start();
    }

    public void jumpScan(String codeUrl) {
        // Stores the prefix with '=' appended, then opens the scanner; its reply comes back to
        // onActivityResult under BusConst.QR_RESULT.
        this.codeUrl = codeUrl + "=";
        startActivityForResult(new Intent(getActivity(), ActivityScanerCode.class), BusConst.QR_RESULT);
    }

    /**
     * 创建实例
     */
    public static BaseFragment getInstance() {
        return new NewsHtmlFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_news_html_fragment;
    }

    //网页能后退则后退，否则1.9秒内连按两次返回退出
    @Override
    public boolean onBackPressedSupport() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        // Trace: a press at t=0 arms firstTime and shows the toast. A press at 1500 ms finishes
        // the activity, while one at 2500 ms re-arms from that time instead. The method always
        // returns true, so the press is consumed.
        if (firstTime != null) {
            secondTime = System.currentTimeMillis();
            if (secondTime - firstTime <= 1900) {
                getActivity().finish();
                return true;
            }
        }
        firstTime = System.currentTimeMillis();
        secondTime = null;
        RxToast.normal(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
        return true;
    }
}
