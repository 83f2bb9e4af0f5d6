/*
 * Stores a context and a view of type T; setVM must run before either field is read.
 */
package nordano.zhx.jinan.bushome.module.base;

import android.content.Context;

public class BasePresenter<T> {

    public T mView;
    public Context context;


    /**
     * 绑定 View 和 Presenter
     */
    public void setVM(Context context, T view) {
        this.context = context;
        this.mView = view;
    }


}
