/*
 * Shows one article in a com.tencent.smtt WebView. initView first configures the WebView, then
 * asks LawPresenter for the article named by the "ArticleId" extra. The presenter's callback
 * GetArticleDetailById puts the title in the header and loads the article HTML with a style block
 * prepended. Of the LawContract.View callbacks, only that one does any work. The WebView answers
 * JS alerts and confirms with a dialog, refuses prompts and routes file choosing through
 * WebCameraHelper, and for each link it decides between another app, the browser or this WebView.
 */
package nordano.zhx.jinan.bushome.module.law;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.html.AndroidToastForJs;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetArticleListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomKnowledgeBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetBottomVideoBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingDetailByIdBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetConsultingListBean;
import nordano.zhx.jinan.bushome.module.law.bean.GetMenusBean;
import nordano.zhx.jinan.bushome.module.law.bean.LiuYanBean;
import nordano.zhx.jinan.bushome.module.law.bean.UpdateBean;

import java.io.IOException;
import java.util.HashMap;

public class FaLvFaGuiDetailActivity extends BaseActivity implements LawContract.View{
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in initPresenter; initView uses it, so initPresenter must have run first or the
     * request call throws a NullPointerException.
     */
    LawPresenter lawPresenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Holds the object exposed to page scripts under the name "GongJiaoJia"; it is assigned inside
     * initWebView when the interface is added.
     */
    AndroidToastForJs aj;
    @Override
    public int getLayoutId() {
        return R.layout.activity_falvdetail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // When the extra is absent, no request is made, and the title and page stay empty.
        String articleId = intent.getStringExtra("ArticleId");
        // The WebView is configured before the request, so its settings and clients are in place
        // by the time a response loads content.
        initWebView();
        if (articleId != null){
            try {
                // The result comes back through GetArticleDetailById below; an IOException raised
                // while sending the request is only printed.
                lawPresenter.GetArticleDetailById(articleId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initListener() {
        // The back button closes only this screen.
        iv_back.setOnClickListener(v -> {
            this.finish();
        });
    }

    @Override
    public void initPresenter() {
        lawPresenter = new LawPresenter();
        lawPresenter.setVM(this,this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showDefault(int type, String text) {

    }

    @Override
    public void GetMenus(GetMenusBean getMenusBean) {

    }

    @Override
    public void GetArticleList(GetArticleListBean getArticleListBean) {

    }

    @Override
    public void GetArticleDetailById(GetArticleDetailByIdBean getArticleDetailByIdBean) {
        System.out.println();
        // The header title comes from the response data.
        tv_title.setText(getArticleDetailByIdBean.getData().getArticleTitle());
        if(webview != null){
            // The article is an HTML fragment loaded with no base URL, so relative links in it
            // have no site to resolve against. The prefixed style block caps images and videos at
            // the page width with auto height, keeping their aspect ratio. It also centres divs
            // marked data-w-e-type="video".
            webview.loadDataWithBaseURL(null, "<style> img { max-width: 100% !important; height:auto !important;} " +
                    " div[data-w-e-type=\"video\"] { text-align: center !important; } " +
                    "video { max-width: 100% !important; height: auto !important; } </style>" + getArticleDetailByIdBean.getData().getArticleContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void GetBottomVideo(GetBottomVideoBean getBottomVideoBean) {

    }

    @Override
    public void GetBottomKnowledge(GetBottomKnowledgeBean getBottomKnowledgeBean) {

    }

    @Override
    public void GetConsultingList(GetConsultingListBean getConsultingListBean) {

    }

    @Override
    public void GetConsultingDetailById(GetConsultingDetailByIdBean getConsultingDetailByIdBean) {

    }

    @Override
    public void Save(LiuYanBean liuYanBean) {

    }

    @Override
    public void Update(UpdateBean updateBean) {

    }
    /**
     * Sets the QbSdk loader options and the WebView settings. It then installs a chrome client for
     * geolocation, file choosing and JS dialogs, and a view client that routes links. It is called
     * once from initView, before any content loads.
     */
    private void initWebView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        webview.setDrawingCacheEnabled(true);
        // 100 keeps page text at its own size, whatever the system font scale is.
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        //支持js
        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage lets page scripts use localStorage and sessionStorage.
        webview.getSettings().setDomStorageEnabled(true);
        // 设置可以访问文件
        webview.getSettings().setAllowFileAccess(true);
        // Media may start without a tap, so embedded videos can play on their own.
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Overview mode zooms out to fit the page width, and SINGLE_COLUMN lays the content out in
        // one column.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView.setWebContentsDebuggingEnabled(true);
        // 设置是否允许通过file url加载的Javascript读取其他的本地文件,默认值 false
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 去除滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // 设置原生接口
        webview.addJavascriptInterface(aj = new AndroidToastForJs(this,webview), "GongJiaoJia");
        // 设置userAgent
        webview.getSettings().setUserAgentString(BusCache.userAgent);
        // The mixed-content mode is set only from Lollipop (API 21) onward. COMPATIBILITY_MODE
        // lets an HTTPS page load some HTTP resources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Each override below either calls through to the default handling or takes over the
        // page's request itself.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                webView.canGoBack();
                super.onProgressChanged(webView, newProgress);
            }

            //设置定位权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Location is granted only when BaseApi.isOwnPage accepts the origin. The false
                // retain flag means the answer is not remembered, so the page is asked about again
                // next time.
                callback.invoke(origin, BaseApi.isOwnPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 文件选择（旧版接口）
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // An older file-chooser entry point without @Override. The single-URI callback is
                // parked on the WebCameraHelper singleton, which then shows its options with this
                // activity as host.
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(FaLvFaGuiDetailActivity.this);
            }

            // 文件选择（旧版接口，带类型参数）
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Works like the one-argument variant; acceptType and capture are not used.
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(FaLvFaGuiDetailActivity.this);
            }

            // 文件选择
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The newer entry stores the multi-URI callback in mUploadCallbackAboveL rather
                // than mUploadMessage. Which helper field gets filled depends on which entry the
                // WebView called.
                WebCameraHelper.getInstance().mUploadCallbackAboveL = callback;
                WebCameraHelper.getInstance().showOptions(FaLvFaGuiDetailActivity.this);
                // Returning true tells the WebView that the app has taken charge of the callback.
                return true;
            }

            //处理Alert事件
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true after showing jsDialog means the page script waits until the
                // dialog calls confirm or cancel on result.
                jsDialog("提示", message, result);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // confirm() gets the same two-button dialog: its cancel action makes confirm()
                // return false, and its confirm action makes it return true.
                jsDialog("提示", message, result);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Prompts are cancelled at once without any UI, so prompt() in the page returns
                // null.
                result.cancel();
                return true;
            }
        });
        // Routes every navigation. It always returns true, so the WebView never navigates on its
        // own, and same-site pages are loaded explicitly in the last branch.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Branches are checked in order. The two app-scheme URLs and tel: links are
                    // handed to other apps with ACTION_VIEW; for example, "tel:123" opens the
                    // dialer.
                    if (url.contains("alipays://platformapi")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }else if(url.startsWith("tel:")){
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                        startActivity(intent);
                    }else if(!BaseApi.isOwnPage(url)){
                        // A link to another site opens in the browser, not in this page with the bridge.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }else {
                        // Only URLs for which BaseApi.isOwnPage returns true are loaded inside
                        // this WebView.
                        webview.loadUrl(url);
                    }
                } catch (ActivityNotFoundException e) {//没有可打开该链接的应用
                    // When no installed app handles the scheme, the exception is printed and the
                    // page stays as it was; other exceptions are not caught here.
                    e.printStackTrace();
                }
                return true;
            }
        });
    }
    /**
     * Shows a two-button dialog for a page alert or confirm. Each action first dismisses the
     * dialog and then settles the JsResult; title and message are shown as given.
     */
    public void jsDialog(String title, String message, final JsResult result) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Cancelling makes the page's confirm() return false.
                        result.cancel();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The second action, styled with ACTION_PROP_NEGATIVE, confirms the
                        // result, so confirm() returns true.
                        result.confirm();
                    }
                })
                .show();
    }
}
