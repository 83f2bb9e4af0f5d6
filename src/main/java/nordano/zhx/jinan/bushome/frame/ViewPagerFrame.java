/*
 * A ViewPager whose swipe paging is switched by one flag. While the flag is off, both touch entry
 * points return false, so drags are neither intercepted nor handled.
 */
package nordano.zhx.jinan.bushome.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager；禁止后 setCurrentItem 仍可切换页面
 */
public class ViewPagerFrame extends ViewPager {
    /**
     * Starts as true, so a freshly inflated pager swipes as normal.
     */
    private boolean scrollable = true;

    public ViewPagerFrame(Context context) {
        super(context);
    }

    public ViewPagerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit: when disabled, super is never called, so the pager sees no drag at all.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
