// Stand-in for the X5 browser engine's JsResult: the answer to a page's alert/confirm dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
