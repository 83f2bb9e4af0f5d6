/*
 * Callback pair for a scan outcome: a ZXing Result on success or a message on failure, each tagged
 * with a type string.
 */
package nordano.zhx.jinan.bushome.module.meinfo.scaner;

import com.google.zxing.Result;

public interface OnRxScanerListener {
    void onSuccess(String type, Result result);
    void onFail(String type, String message);
}
