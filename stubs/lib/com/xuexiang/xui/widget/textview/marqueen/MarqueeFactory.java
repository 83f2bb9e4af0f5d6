// Stand-in for XUI's MarqueeFactory: makes one view per data item for a MarqueeView and reports
// item clicks with the item's position.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private MarqueeView mMarqueeView;
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }

    public void setData(List<E> datas) {
        List<T> views = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T view = generateMarqueeItemView(datas.get(i));
            ViewHolder<T, E> holder = new ViewHolder<>(i);
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder);
                }
            });
            views.add(view);
        }
        // Views are not kept, so if setData runs before the factory is attached, nothing is shown
        // later, whereas XUI's MarqueeView adds the factory's existing views when attached.
        if (mMarqueeView != null) {
            mMarqueeView.showItems(views);
        }
    }

    void attachTo(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(View view, ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        private final int mPosition;

        ViewHolder(int position) {
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }
    }
}
