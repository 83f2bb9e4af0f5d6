// Stand-in for the Fragmentation library's SwipeBackActivity (with its SupportActivity part): an AppCompatActivity that
// loads a root fragment and sends back presses to the visible fragments first; swipe-back is not drawn.
package me.yokeyword.fragmentation_swipeback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Offers back presses to the deepest visible ISupportFragment first, then falls back to the
 * default activity back action.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * This stub ignores allowAnimation, unlike the library, which uses it for the root fragment's
     * animation.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        if (!dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    // 没有 Fragment 处理返回键时调用：默认出栈或关闭页面
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    // 可见的 Fragment：已 resume、未隐藏、用户可见（ViewPager 中只有当前页）。先问最深的一层，再逐层向外
    private static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return dispatchBackPressed(f.getChildFragmentManager()) || ((ISupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
