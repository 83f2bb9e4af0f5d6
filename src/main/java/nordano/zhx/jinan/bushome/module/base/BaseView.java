/*
 * Declares the loading, toast and default-message callbacks that screens implement.
 */
package nordano.zhx.jinan.bushome.module.base;

public interface BaseView {
    //经常要显示的view,故写入基类
    void showDefault(int code, String info);

    void showLoading();

    void stopLoading();

    void showToast(String msg);
}
