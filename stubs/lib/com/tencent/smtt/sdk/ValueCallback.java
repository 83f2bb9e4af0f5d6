// Stand-in for the X5 browser engine's ValueCallback: the framework's ValueCallback under the engine's name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
