// Stand-in for the Fragmentation library's SwipeBackFragment: swipe-back is not drawn, the view is used as it is.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    private boolean swipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public View attachToSwipeBack(View view) {
        return view;
    }
}
