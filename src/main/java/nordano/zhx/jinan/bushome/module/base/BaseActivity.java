/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds annotated view
 * fields, turns off swipe-back and makes the status bar translucent with dark text. It then calls
 * initPresenter, initView and initListener in that order, so subclasses can use bound views in all
 * three hooks. startActivity(Class) opens another activity with an explicit Intent.
 */
package nordano.zhx.jinan.bushome.module.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity的基类
 */

public abstract class BaseActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( getLayoutId() );
        ButterKnife.bind(this);
        // 取消左滑
        setSwipeBackEnable(false);
        //沉浸式状态栏
        QMUIStatusBarHelper.translucent(this, 0);
        //设置状态栏白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initPresenter();
        initView();
        initListener();
        // setNavigationBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

}
