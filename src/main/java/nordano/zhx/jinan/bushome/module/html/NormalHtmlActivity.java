/*
 * Hosts a Tencent X5 web view that loads the URL from the "html" intent extra and connects that
 * page to native features. initView reads the intent extras first, then sets up the title bar, the
 * web view and the storage permission request, in that order. The chrome client turns JS dialogs
 * into QMUI dialogs and file choosers into WebCameraHelper pickers. The view client sends payment,
 * phone and foreign links to other apps. The public methods aliPay, jumpScan, refreshTitleImg and
 * getUserInfoSafe return results to the page by loading javascript: URLs. Background work posts to
 * the two Handlers so that views change only on the main thread.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder;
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
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.wxapi.BusConst;
import nordano.zhx.jinan.bushome.zfbapi.PayResult;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NormalHtmlActivity extends BaseActivity implements NormalHtmlContract.View {
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Must be present in the intent: initView calls contains on it straight away, so a launch
     * without the "html" extra throws NullPointerException there.
     */
    public String html = "";//传递过来的url
    public String title = "";//传递过来的title
    /**
     * True when the web view has no back history. It is recomputed on every progress change, and
     * onKeyDown reads it to choose between closing the activity and going back a page.
     */
    boolean isFinish = true;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;
    @BindView(R.id.ll_oa_title)
    LinearLayout ll_oa_title;
    @BindView(R.id.iv_change_webview)
    ImageView iv_change_webview;
    @BindView(R.id.tv_change_webview)
    TextView tv_change_webview;
    NormalHtmlPresenter normalHtmlPresenter;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * Title bar mode: "show" shows the bar rl_all, "unShow" hides it and shows the floating white
     * back button instead, and null behaves like "show".
     */
    String show = "";
    /**
     * Name of the page function that GetUserInfo calls with the ciphertext; no method of this
     * class assigns it, so the call uses whatever value it holds when the response arrives.
     */
    public String funcName = "";
    /**
     * Set by jumpScan to the scan code plus "="; onActivityResult appends the scanned version and
     * loads the result. For example, code "v" and a QR text ending in "apk/jnszgj.apk#12" load
     * "v=12".
     */
    String codeUrl = "";
    /**
     * "1" shows the ll_oa_title bar; any other value hides it, and a missing extra is turned into
     * "0" in initView.
     */
    private String oa = "0";

    @Override
    public void initListener() {

        // Both back buttons step back through the page history before closing the activity; the
        // null check skips the click once onDestroy has released the web view.
        iv_back.setOnClickListener(view -> {
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        iv_back_white.setOnClickListener(view -> {
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html_normal;
    }

    // arg1: 0 hides the right button, 1 shows it as an image from obj, 2 shows it as text from obj
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, as posted by refreshTitleImg, is handled; obj holds an image URL for
            // type 1 and label text for type 2, and any other type leaves both views as they are.
            if (msg.what == 1) {
                int type = msg.arg1;
                String url = (String) msg.obj;
                System.out.println("到底跳转了几次");
                if (type == 0) {
                    iv_change_webview.setVisibility(View.INVISIBLE);
                    tv_change_webview.setVisibility(View.INVISIBLE);
                } else if (type == 1) {
                    iv_change_webview.setVisibility(View.VISIBLE);
                    tv_change_webview.setVisibility(View.INVISIBLE);
                    // Glide loads the image in the background and sets it on the view when it is
                    // ready.
                    Glide.with(NormalHtmlActivity.this).load(url).into(iv_change_webview);
                } else if (type == 2) {
                    iv_change_webview.setVisibility(View.INVISIBLE);
                    tv_change_webview.setVisibility(View.VISIBLE);
                    tv_change_webview.setText(url);
                }
            }
        }
    };

    @Override
    public void initView() {
        // The extras are read here because initTitle and initWebView, called below, both read
        // these fields.
        html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");
        show = getIntent().getStringExtra("showTitle");
        oa = getIntent().getStringExtra("oa");
        // A zhuangtai flag in the URL overrides the showTitle extra. If the URL holds both
        // "zhuangtai=0" and "zhuangtai=1", the second check wins and the bar is shown.
        if (html.contains("zhuangtai=0")) {
            show = "unShow";
        }
        if (html.contains("zhuangtai=1")) {
            show = "show";
        }

        // Defaulting here is what lets initTitle call oa.equals without a null check.
        if (oa == null) {
            oa = "0";
        }
        initTitle();
        initWebView();
        initPermission();
    }

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for both storage permissions only when write access is missing. By this point
     * initWebView has already started loading the page, so the request never delays it.
     */
    private void initPermission() {
        try {
             int permission = ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(
                                this,
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE
                        );
                    }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initTitle() {
        if (title != null) {
            tv_title.setText(title);
        }
        if (show != null) {
            // A non-null value other than "show" or "unShow", such as "", leaves both views as the
            // layout defines them.
            if (show.equals("show")) {
                rl_all.setVisibility(View.VISIBLE);
                iv_back_white.setVisibility(View.GONE);
            } else if (show.equals("unShow")) {
                rl_all.setVisibility(View.GONE);
                iv_back_white.setVisibility(View.VISIBLE);
            }
        } else {
            rl_all.setVisibility(View.VISIBLE);
            iv_back_white.setVisibility(View.GONE);
        }

        if (oa.equals("1")) {
            ll_oa_title.setVisibility(View.VISIBLE);

        } else {
            ll_oa_title.setVisibility(View.GONE);
        }

    }

    private static final String APP_CACAHE_DIRNAME = "/webcache";
    AndroidToastForJs aj;

    /**
     * Applies the X5 loader options to QbSdk before configuring the web view. It then registers
     * the JS bridge, starts loading the page and attaches the chrome and view clients plus the
     * right-button listeners.
     */
    private void initWebView() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        webview.setDrawingCacheEnabled(true);
        webview.getSettings().setTextZoom(100);
        //支持javascript
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        // 用户不点击也可打开视频
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 缩放至屏幕的大小
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView.setWebContentsDebuggingEnabled(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        // The javascript: calls elsewhere in this class address GongJiaoJia.<function>, so the
        // name injected here and those strings have to stay in step.
        aj = new AndroidToastForJs(this, webview);
        //不可修改方法名!!!!!
        webview.addJavascriptInterface(aj, "GongJiaoJia");

        //设置默认UA
        webview.getSettings().setUserAgentString(BusCache.userAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(html);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page's own title appears only when no title extra was given (null or empty);
                // otherwise the extra's title is restored on every page load.
                if (NormalHtmlActivity.this.title == null || NormalHtmlActivity.this.title.equals("")) {
                    tv_title.setText(title);
                } else {
                    tv_title.setText(NormalHtmlActivity.this.title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Recomputed on each progress event so that isFinish follows the history as pages
                // load, for the back key in onKeyDown.
                if (view.canGoBack()) {
                    isFinish = false;
                } else {
                    isFinish = true;
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissionsCallback callback) {
                // Grants location only to origins that BaseApi.isOwnPage accepts, and the last
                // argument false means the answer is not remembered, so the question comes back on
                // later requests.
                callback.invoke(origin, BaseApi.isOwnPage(origin), false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            // These two openFileChooser overloads keep the single-Uri callback in WebCameraHelper
            // and open its picker. onShowFileChooser does the same with the Uri[] callback, and
            // its return of true tells the web view that the callback will be answered later.
            public void openFileChooser(ValueCallback<Uri> valueCallback){
                WebCameraHelper.getInstance().mUploadMessage = valueCallback;
                WebCameraHelper.getInstance().showOptions(NormalHtmlActivity.this);
            }

            public void openFileChooser(ValueCallback<Uri>  valueCallback, String acceptType, String capture)
            {
                WebCameraHelper.getInstance().mUploadMessage = valueCallback;
                WebCameraHelper.getInstance().showOptions(NormalHtmlActivity.this);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                WebCameraHelper.getInstance().mUploadCallbackAboveL = valueCallback;
                WebCameraHelper.getInstance().showOptions(NormalHtmlActivity.this);
                return true;
            }


            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                // Alerts and confirms share one two-button dialog. Returning true means the script
                // stays blocked until the dialog confirms or cancels the JsResult.
                jsDialog("提示", message, jsResult);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                jsDialog("提示", message, jsResult);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                // The prompt's defaultValue is not used, and the message appears only as the input
                // hint; the typed text, possibly empty, goes back on confirm.
                jsPormot("提示",message,jsPromptResult);
                return true;
            }
        });


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checks run in order: Alipay and WeChat pay schemes and tel: links go to external
                // apps, any URL rejected by BaseApi.isOwnPage opens in an outside app, and own
                // pages stay in this web view. When no app can handle the link, the exception is
                // only logged and the navigation is dropped.
                try {
                    //跳转支付宝部分
                    if (url.contains("alipays://platformapi")) {//表示此url是支付宝url
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("weixin://wap/pay?")) {//或者为微信
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (!BaseApi.isOwnPage(url)) {//其他网站用浏览器打开，不带 GongJiaoJia
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        // Only when the activity started on one of these two login-free home pages
                        // does returning false let the web view follow own-page links itself
                        // instead of through loadUrl below.
                        if (html.equals("http://203.0.113.10:3593/h5/#/pages/home/without-login") || html.equals("http://203.0.113.20:65049/h5/#/pages/home/without-login")) {
                            return false;
                        } else {
                            webview.loadUrl(url);//否则用本地的去访问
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
                aj.pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Runs after every finished page, including those loaded through
                // shouldOverrideUrlLoading, and calls the page's androidGjjInit with the app's
                // version code, for example androidGjjInit(42) when BusCache.versionCode is 42.
                super.onPageFinished(webView, url);
                //初始化化js
                webview.loadUrl("javascript:androidGjjInit(" + BusCache.versionCode + ")");
            }
        });

        // The image and text forms of the right button both forward the tap to the page's
        // RightButtonClicked; refreshTitleImg decides which one is visible.
        iv_change_webview.setOnClickListener(view -> {
            webview.loadUrl("javascript:GongJiaoJia.RightButtonClicked()");
        });

        tv_change_webview.setOnClickListener(view -> {
            webview.loadUrl("javascript:GongJiaoJia.RightButtonClicked()");
        });


    }



    /**
     * Resolves the JsPromptResult on either button: "取消" cancels it, so the page's prompt()
     * returns null, and "确定" confirms it with the typed text.
     */
    public void jsPormot(String title,String msg, JsPromptResult jsPromptResult){

        EditTextDialogBuilder builder = new EditTextDialogBuilder(this);
        builder.setTitle(title)
                .setPlaceholder(msg)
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
     * "取消" cancels the JsResult, so confirm() returns false in the page, and "确定" accepts it. For
     * an alert, either button simply lets the script continue.
     */
    public void jsDialog(String title, String msg, JsResult result) {

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle(title)
                .setMessage(msg)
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
    public void initPresenter() {
        // getUserInfoSafe calls this presenter, so it has to be created before the page asks for
        // user info.
        normalHtmlPresenter = new NormalHtmlPresenter();
        normalHtmlPresenter.setVM(this, this);
    }


    /**
     * These view callbacks are empty, so the presenter's loading and error calls have no visible
     * effect; a failed user-info request shows nothing and never calls the page back.
     */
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
    public void showDefault(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back a page while history exists and otherwise finishes; it is always
        // consumed, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退键
            if (isFinish) {
                finish();
            } else {
                webview.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the request with the page's appId and a fixed domain. The response arrives later in
     * GetUserInfo, and an IOException is only logged, so the page then gets no reply.
     */
    public void getUserInfoSafe(String appId) {
        PostUserInfo postUserInfo = new PostUserInfo();
        postUserInfo.setAppId(appId);
        postUserInfo.setDomain("asd");

        try {
            normalHtmlPresenter.GetUserInfo(postUserInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void GetUserInfo(GetUserInfo getUserInfo) {
        // For example, funcName "onUser" and ciphertext "abc" load
        // javascript:GongJiaoJia.onUser('abc').
        if (webview != null) {
            System.out.println("餐厅："+getUserInfo.getResult().getCiphertext());
            webview.loadUrl("javascript:GongJiaoJia." + funcName + "('" + getUserInfo.getResult().getCiphertext() + "')");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == BusConst.QR_RESULT && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String qrResult = bundle.getString("ResultQRCode");
                String flag = bundle.getString("code");//二维码扫描
                // split with limit -1 keeps empty fields, and [1] is the text after the first "#".
                // For example, "x/apk/jnszgj.apk#3.1" gives "3.1", which is appended to codeUrl. A
                // scan without this marker goes to the page only if the scanner returned a "code"
                // extra; otherwise a toast reports it as invalid.
                if (qrResult.contains("apk/jnszgj.apk#")) {
                    String version = qrResult.split("#", -1)[1];
                    if (webview != null) {
                        webview.loadUrl(codeUrl + version);
                    }
                } else if (flag != null) {
                    // JSONObject.quote escapes quotes and backslashes, so any scanned text becomes
                    // a valid JS string literal.
                    webview.evaluateJavascript("scanCodeCallback(" + JSONObject.quote(qrResult) + ")", null);
                } else {
                    Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT).show();

                }

            }
        }
    }


    /**
     * Runs on the main thread with the result map that aliPay's worker thread posts. Status "9000"
     * reports aliPayResult('1') to the page, and any other status reports '0'. Nothing is reported
     * once the web view has been released.
     */
    private Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == Const.SDK_PAY_FLAG && webview != null) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    System.out.println("阿里回调"+getString(R.string.pay_success) + payResult);
                    webview.loadUrl("javascript:GongJiaoJia.aliPayResult('1')");
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    System.out.println("阿里回调"+getString(R.string.pay_failed) + payResult);
                    webview.loadUrl("javascript:GongJiaoJia.aliPayResult('0')");
                }
            }
        }
    };


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result goes
     * back through aliHandler because only the main thread may touch the web view.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NormalHtmlActivity.this);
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

    /**
     * Sets codeUrl before starting the scanner; the scanned text comes back through
     * onActivityResult under BusConst.QR_RESULT.
     */
    public void jumpScan(String code) {
        codeUrl = code + "=";
        Intent intent = new Intent(this, ActivityScanerCode.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, BusConst.QR_RESULT);
    }

    /**
     * Posting to mHandler lets callers on any thread change the right button, because
     * handleMessage runs on the main thread.
     */
    public void refreshTitleImg(int type, String url) {
        Message msg = mHandler.obtainMessage();
        msg.what = 1;
        msg.arg1 = type;
        msg.obj = url;
        mHandler.sendMessage(msg);
    }

}
