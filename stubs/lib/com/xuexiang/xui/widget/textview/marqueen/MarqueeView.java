// Stand-in for XUI's MarqueeView: a ViewAnimator that shows the views made by its MarqueeFactory and,
// once flipping, moves to the next one every interval (a main-looper Handler).
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

import java.util.List;

public class MarqueeView extends ViewAnimator {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mInterval = 3000;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        factory.attachTo(this);
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void startFlipping() {
        mHandler.removeCallbacks(mFlip);
        mHandler.postDelayed(mFlip, mInterval);
    }

    void showItems(List<? extends View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }
}
