/*
 * Hosts an X5 WebView that loads a fixed training page and exposes StudyAndroidToastForJs to it
 * under the name "GongJiaoJia". The fragment registers itself in BusCache so the bridge can reach
 * it. Link taps are routed in shouldOverrideUrlLoading: payment and tel schemes go to other apps,
 * other sites go to an external browser, and the app's own pages stay in place. Asynchronous
 * results come back into the page as javascript: URLs: the Alipay result through aliHandler,
 * encrypted user info through the presenter callback GetUserInfo, and a scanned QR token through
 * onActivityResult. These paths share state: funcName and codeUrl are set before each request and
 * read when its answer arrives. webview becomes null in onDestroy, which is why every late
 * callback checks it first.
 */
package nordano.zhx.jinan.bushome.module.study;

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
import android.view.ViewGroup;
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

public class StudyHtmlFragment extends BaseFragment implements NormalHtmlContract.View {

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

    /**
     * Public start URL. initView overwrites it, and shouldOverrideUrlLoading compares against it.
     */
    public String html = "";
    public String title = "";

    boolean isFinish = true;
    String show = "";

    NormalHtmlPresenter normalHtmlPresenter;
    /**
     * Name of the page function that receives the user-info ciphertext. Only the latest value is
     * kept, so overlapping requests all answer to the last name set.
     */
    public String funcName = "";
    /**
     * Prefix ending in "=" set by jumpScan; the scanned token is appended to it.
     */
    String codeUrl = "";


    private static final String APP_CACAHE_DIRNAME = "/webcache";


    /**
     * Time of the first back press of a pending double press; null means no press is pending.
     */
    private Long firstTime;
    private Long secondTime;

    StudyAndroidToastForJs aj;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment. The
     * payment result posted from the worker thread is therefore handled there, where the WebView
     * can be used.
     */
    private Handler aliHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付结果
                case Const.SDK_PAY_FLAG: {
                    //页面已关闭
                    if (webview == null) {
                        // The page was destroyed while payment was running, so there is no page
                        // left to notify.
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        System.out.println("阿里回调" + getString(R.string.pay_success) + payResult);
                        // The page gets '1' only for status 9000. Every other status, including a
                        // cancel, is reported as '0'.
                        webview.loadUrl("javascript:GongJiaoJia.aliPayResult('1')");
                    } else {
                        System.out.println("阿里回调" + getString(R.string.pay_failed) + payResult);
                        webview.loadUrl("javascript:GongJiaoJia.aliPayResult('0')");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView() {
        // A fixed address replaces any earlier value of html each time the view is built.
        html = "http://203.0.113.10/jinanwap/#/train";
        initTitle();
        initWebView();
    }

    private void initWebView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);


        webview.setDrawingCacheEnabled(true);
        // A fixed text zoom of 100 keeps page text from following the system font-size setting.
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
        // The bridge must be added before loadUrl, because a JavaScript interface only appears in
        // pages loaded after it is added.
        aj = new StudyAndroidToastForJs(getActivity(), webview);
        webview.addJavascriptInterface(aj, "GongJiaoJia");
        // The same user-agent value is also handed to pages through GetUserInfo.
        webview.getSettings().setUserAgentString(BusCache.userAgent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, hence the version guard.
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.loadUrl(html);

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //记录当前页面能否后退
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // isFinish tracks whether the page has history to go back through, updated on
                // every progress change.
                if (view.canGoBack()) {
                    isFinish = false;
                } else {
                    isFinish = true;
                }
                super.onProgressChanged(view, newProgress);
            }

            //地理位置权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Location access is granted only to origins that BaseApi.isOwnPage accepts; the
                // false argument means the choice is not remembered.
                callback.invoke(origin, BaseApi.isOwnPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Both openFileChooser forms store the single-file callback in WebCameraHelper, which
            // shows the picker. The chosen file is delivered later through onActivityResult.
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
                // Returning true claims the callback, so WebCameraHelper must complete it later or
                // the page keeps waiting for a file.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
                WebCameraHelper.getInstance().showOptions(getActivity());
                return true;
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, final String message, final JsResult jsResult) {
                // alert and confirm share jsDialog, so an alert also offers a cancel button.
                // Returning true means the JsResult must be confirmed or cancelled, which the
                // dialog buttons do.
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
                // The prompt's defaultValue is not passed on; the message is shown as the input
                // placeholder.
                jsPormot("提示", message, jsPromptResult);
                return true;
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.contains("alipays://platformapi")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);//linkurl
                        intent.setData(content_url);
                        startActivity(intent);

                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (!BaseApi.isOwnPage(url)) {
                        //其他网站用浏览器打开，不带 GongJiaoJia
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        if (html.equals("http://203.0.113.11:3593/h5/#/pages/home/without-login") ||
                                html.equals("http://http://203.0.113.12:65049/h5/#/pages/home/without-login")) {
                            return false;
                        } else {
                            webview.loadUrl(url);
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    //没有可打开该链接的应用
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Records the page URL the bridge checks before GetUserInfo returns user data.
                aj.pageUrl = url;
            }
        });
    }


    /**
     * Cancel calls cancel() and OK passes the typed text to confirm(). Exactly one of the two
     * completes the prompt, and the page's script waits until then.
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
     * Cancel reports false to the page and OK reports true, through cancel() and confirm().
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

    private void initTitle() {

    }


    @Override
    public void initListener() {
        // Back goes through page history first and closes the activity only when there is none.
        // Both back icons behave the same way, and neither does anything once the WebView is
        // destroyed.
        iv_back.setOnClickListener(view -> {
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });

        iv_back_white.setOnClickListener(view -> {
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
        normalHtmlPresenter = new NormalHtmlPresenter();
        // The presenter gets this fragment as its view; answers to requests arrive at GetUserInfo
        // below.
        normalHtmlPresenter.setVM(getActivity(), this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showToast(String message) {

    }


    public void getUserInfoSafe(String appId) {
        PostUserInfo userInfo = new PostUserInfo();
        userInfo.setAppId(appId);
        // The request carries the appId from the page and a fixed domain. On IOException the
        // page's callback is never called.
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
            System.out.println("餐厅："+getUserInfo.getResult().getCiphertext());
            // Example: funcName "onUser" and ciphertext "abc" load
            // javascript:GongJiaoJia.onUser('abc'). The ciphertext is placed as-is inside single
            // quotes.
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
        // Every result goes to WebCameraHelper first so pending file-chooser callbacks can
        // complete; only after that is the QR result checked.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == BusConst.QR_RESULT && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String scanResult = bundle.getString("ResultQRCode");
                        // Only codes containing the app's apk marker are accepted. Splitting on
                        // "#" takes the token after the first "#". Example: "…apk/jnszgj.apk#T1"
                        // gives token T1, so codeUrl "prefix=" loads as "prefix=T1".
                        if (scanResult.contains("apk/jnszgj.apk#")) {
                            String[] resultArray = scanResult.split("#", -1);
                            String token = resultArray[1];
                            if (webview != null) {
                                webview.loadUrl(codeUrl + token);
                            }
                        } else {
                            Toast.makeText(getActivity(), "无效二维码", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the payment UI finishes, so it runs on a new thread and posts
                // its result map to aliHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = Const.SDK_PAY_FLAG;
                msg.obj = result;
                aliHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void jumpScan(String codeUrl) {
        // Example: "u" becomes "u=", ready for the token from onActivityResult.
        this.codeUrl = codeUrl + "=";
        startActivityForResult(new Intent(getActivity(), ActivityScanerCode.class), BusConst.QR_RESULT);
    }

    /**
     * 创建实例
     *
     * @return Fragment
     */
    public static BaseFragment getInstance() {
        return new StudyHtmlFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_news_html_fragment;
    }


    @Override
    public boolean onBackPressedSupport() {
        // Back uses page history first. Without history, two presses at most 1900 ms apart close
        // the activity. Example: a press at 0 ms shows the toast; one at 1500 ms closes the
        // activity, while one at 2500 ms becomes the new first press. Returning true consumes
        // every back press.
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                if (firstTime == null) {
                    firstTime = System.currentTimeMillis();
                    RxToast.normal(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
                } else {
                    secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime > 1900) {
                        firstTime = secondTime;
                        secondTime = null;
                        RxToast.normal(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
                    } else {
                        getActivity().finish();
                    }
                }
            }
        } else {
            // Once the WebView is destroyed there is no history, so only the double-press rule
            // applies.
            if (firstTime == null) {
                firstTime = System.currentTimeMillis();
                RxToast.normal(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
            } else {
                secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 1900) {
                    firstTime = secondTime;
                    secondTime = null;
                    RxToast.normal(getActivity(), "再次点击返回键退出", Toast.LENGTH_SHORT).show();
                } else {
                    getActivity().finish();
                }
            }
        }
        return true;
    }
}
