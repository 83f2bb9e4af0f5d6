/*
 * Hosts one web page in the com.tencent.smtt WebView, set up from the "html", "title" and
 * "showTitle" extras, and joins it to native code through an OAAndroidToastForJs registered as
 * GongJiaoJia. Script alerts, confirms and prompts appear as QMUI dialogs, file inputs go to
 * WebCameraHelper, and geolocation is granted per origin by BaseApi.isOwnPage. Two script requests
 * finish here later: getUserInfoSafe sends an appId through NormalHtmlPresenter and the
 * GetUserInfo view callback calls the page function named in funcName; jumpScan stores codeUrl and
 * opens the scanner, and onActivityResult loads codeUrl plus the scanned value.
 */
package nordano.zhx.jinan.bushome.module.html;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import nordano.zhx.jinan.bushome.BusCache;
import nordano.zhx.jinan.bushome.R;
import nordano.zhx.jinan.bushome.module.base.BaseActivity;
import nordano.zhx.jinan.bushome.module.base.BaseApi;
import nordano.zhx.jinan.bushome.module.html.bean.GetUserInfo;
import nordano.zhx.jinan.bushome.module.html.bean.PostUserInfo;
import nordano.zhx.jinan.bushome.module.html.help.WebCameraHelper;
import nordano.zhx.jinan.bushome.module.meinfo.ActivityScanerCode;
import nordano.zhx.jinan.bushome.wxapi.BusConst;

import java.io.IOException;
import java.util.HashMap;

public class OAlHtmlActivity extends BaseActivity implements NormalHtmlContract.View {

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * These view fields are filled by OAlHtmlActivity_ViewBinding and set to null by its unbind;
     * webview is also nulled in onDestroy.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;
        @BindView(R.id.tv_down)
    TextView tv_down;



    /**
     * Replaced in initView by the "html" extra, which is null if absent. The same url is loaded
     * once, given to the bridge as pageUrl and opened externally by tv_down.
     */
    public String html="";
    public String title="";
    NormalHtmlPresenter normalHtmlPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_html_oa;
    }



    @Override
    public void initView() {
        html = getIntent().getStringExtra("html");
        title = getIntent().getStringExtra("title");
        show = getIntent().getStringExtra("showTitle");
        initTitle();
        initWebView();
    }

    /**
     * A showTitle of "show", or no extra, shows the full bar rl_all and hides the lone white back
     * icon; "unShow" does the reverse. Any other value leaves both as the layout sets them.
     */
    private void  initTitle(){
        if(title!=null){
            tv_title.setText(title);
        }
        if(show!=null){
            if(show.equals("show")){
                rl_all.setVisibility(View.VISIBLE);
                iv_back_white.setVisibility(View.GONE);
            }else if(show.equals("unShow")){
                rl_all.setVisibility(View.GONE);
                iv_back_white.setVisibility(View.VISIBLE);
            }
        }else{
            rl_all.setVisibility(View.VISIBLE);
            iv_back_white.setVisibility(View.GONE);
        }
    }
     OAAndroidToastForJs aj;
    /**
     * Settings and the bridge are applied before loadUrl. The WebChromeClient is attached just
     * after the load is started.
     */
    private void initWebView() {
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        webview.setDrawingCacheEnabled(true);
        // Pins text zoom at 100 percent so the page's text size does not follow the system font
        // scale.
        webview.getSettings().setTextZoom(100);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // 适配到当前屏幕
        webview.getSettings().setLoadWithOverviewMode(true);
        // 将图片调整到适合webView的大小
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView.setWebContentsDebuggingEnabled(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webview.setVerticalScrollBarEnabled(false);
        // The bridge gets this activity as its Context, which its casts need. pageUrl is set
        // before registration so GetUserInfo has a url to check from its first call.
        aj = new OAAndroidToastForJs(this,webview);
        aj.pageUrl = html;
        // Script reaches the bridge as GongJiaoJia, and GetUserInfo below calls back through
        // GongJiaoJia followed by funcName.
        webview.addJavascriptInterface(aj, "GongJiaoJia");

        // Uses the same BusCache.userAgent string that the bridge's GetUserInfo reports to script.
        webview.getSettings().setUserAgentString(BusCache.userAgent);
        // The mixed-content mode setting exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.loadUrl(html);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView,String titles) {
                super.onReceivedTitle(webView,titles);

                if(title == null || title.equals("")){
                    tv_title.setText(titles);
                }else{
                    tv_title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(view.canGoBack()){
                    isFinish =false;
                }else{
                    isFinish =true;
                }
                super.onProgressChanged(view, newProgress);
            }



            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback geolocationPermissionsCallback) {
                geolocationPermissionsCallback.invoke(origin, BaseApi.isOwnPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
            }



            // Neither openFileChooser overload carries @Override. Each stores the single-Uri
            // callback in WebCameraHelper.mUploadMessage and shows its options.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
                //输入框回调
                WebCameraHelper.getInstance().mUploadMessage = uploadFile;
                WebCameraHelper.getInstance().showOptions(OAlHtmlActivity.this);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //输入框回调
                WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
                //弹出相片选择框
                WebCameraHelper.getInstance().showOptions(OAlHtmlActivity.this);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg){
                //输入框回调
                WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showOptions(OAlHtmlActivity.this);
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                jsDialog("提示",message,result);
                return true;
            }
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                jsDialog("提示",message,result);
                return true;
            }
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                jsPormot("提示",message,result);
                return true;
            }


        });

    }
    /**
     * The script message is shown as placeholder text, not prefilled. Confirming an empty field
     * returns an empty string, and cancel makes prompt() return null in script.
     */
    public void jsPormot(String title, String content,JsPromptResult jsPromptResult ){

        QMUIDialog.EditTextDialogBuilder editTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(this);
        editTextDialogBuilder.setTitle(title)
                .setPlaceholder(content)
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
                        // Read before dismiss, while the builder's edit text still holds the
                        // entry.
                        CharSequence text = editTextDialogBuilder.getEditText().getText();
                        dialog.dismiss();
                        jsPromptResult.confirm(text.toString());
                    }
                })
                .show();
    }
    /**
     * In a script confirm(), the "取消" action gives false through cancel and "确定" gives true
     * through confirm. For an alert, either button simply resumes the page.
     */
    public void jsDialog(String  title,String content,JsResult result){

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle(title)
                .setMessage(content)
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
        // Both back icons step back through page history and finish only when there is none. The
        // null check covers clicks after onDestroy has cleared webview.
        iv_back.setOnClickListener((view -> {
            if(webview!=null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        }));
        iv_back_white.setOnClickListener((view -> {
            if(webview!=null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        }));
        // Opens the loaded url in an outside app through ACTION_VIEW. If no app handles it,
        // startActivity throws ActivityNotFoundException out of this click.
        tv_down.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(html);
            intent.setData(content_url);
            startActivity(intent);
        });
    }

    /**
     * These contract callbacks are left empty, so presenter loading state and messages are not
     * shown.
     */
    @Override
    public void showDefault(int resultCode, String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void initPresenter() {
        // The presenter gets this activity both as context and as the view whose GetUserInfo
        // receives its answer.
        normalHtmlPresenter = new NormalHtmlPresenter();
        normalHtmlPresenter.setVM(this, this);
    }
    /**
     * True when the WebView had no back history at its last progress report; onKeyDown reads it.
     */
    boolean isFinish =true;
    String show="";
    /**
     * Name of the page function that receives the getUserInfoSafe answer; the bridge sets it
     * before each request.
     */
    public String funcName="";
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
        // The back key is always consumed. It finishes when isFinish is true and otherwise goes
        // back one page; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //这是QBSDK的webview处理方式，如果你使用的是android的webview，则该加什么加什么，不要无脑照搬
            if ( isFinish) {
                finish();
            } else {
                webview.goBack();
            }
            //解决返回键默认退出程序
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
    //设置跳转的路径
    String codeUrl="";

    /**
     * Sends appId with a fixed domain string through the presenter. An IOException while sending
     * is only printed, and then the page callback is never called.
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
    @Override
    public void GetUserInfo( GetUserInfo getUserInfo) {
        if (webview != null) {
            System.out.println("餐厅："+getUserInfo.getResult().getCiphertext());
            webview.loadUrl("javascript:GongJiaoJia."+funcName+"('"+getUserInfo.getResult().getCiphertext()+"')");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebCameraHelper sees every result before the RESULT_OK check, including cancelled ones.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        if(resultCode != RESULT_OK ) {
            return;
        }

        if(requestCode== BusConst.QR_RESULT){
            if(data==null)return;
            Bundle bundle = data.getExtras();
            if(bundle==null)return;
            String result = bundle.getString("ResultQRCode");
            // A scan counts only if it contains "apk/jnszgj.apk#". The text between the first "#"
            // and any next "#" is appended to codeUrl. For example, codeUrl page?id= and a scan
            // ending apk/jnszgj.apk#42 load page?id=42.
            if(result.contains("apk/jnszgj.apk#")){
                String values = result.split("#", -1)[1];
                if(webview!=null){
                    webview.loadUrl(codeUrl+values);
                }
            }else{
                Toast.makeText(this,"无效二维码",Toast.LENGTH_SHORT).show();
            }
        }

    }
     /**
      * Stores url plus "=" as codeUrl (for example, page?code becomes page?code=). It then waits
      * for the scanner's answer in onActivityResult under QR_RESULT, read from the "ResultQRCode"
      * extra.
      */
     public void jumpScan(String url){
         codeUrl =url+"=";
         Intent intent = new Intent(this, ActivityScanerCode.class);
         startActivityForResult(intent, BusConst.QR_RESULT);
     }
}
