// Stand-in for the X5 browser engine's WebViewClient: WebView calls it from the framework's WebViewClient.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    // 默认不拦截，由 WebView 自己加载
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
