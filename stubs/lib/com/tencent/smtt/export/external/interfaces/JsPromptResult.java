// Stand-in for the X5 browser engine's JsPromptResult: the answer to a page's prompt dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
