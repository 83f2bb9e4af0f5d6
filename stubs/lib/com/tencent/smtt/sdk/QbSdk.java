// Stand-in for the X5 browser engine's QbSdk: there is no X5 core here, pages run in the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    // 没有 X5 内核可加载：立即回报完成，视图用系统 WebView（false）
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    // 这些设置只作用于 X5 内核的加载方式，系统 WebView 无需设置
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
