/*
 * Base for the app's fragments, in the same pattern as BaseActivity. onCreateView inflates
 * getLayoutResource, binds annotated fields to that view, disables swipe-back and runs
 * initPresenter, initView and initListener. It then returns the view wrapped for swipe-back.
 * context is set on attach so the hooks can use it, and rootView keeps the unwrapped view until
 * detach.
 */
package nordano.zhx.jinan.bushome.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment {
    protected View rootView;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rootView = null;
    }

    public abstract int getLayoutResource();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so it is not attached here; attachToSwipeBack wraps it
        // afterwards.
        View view = layoutInflater.inflate(getLayoutResource(), null);
        ButterKnife.bind(this, view);
        // 取消左滑
        setSwipeBackEnable(false);
        initPresenter();
        initView();
        initListener();
        view.setFitsSystemWindows(false);
        rootView = view;
        return attachToSwipeBack(view);
    }


}
