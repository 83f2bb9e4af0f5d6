// Stand-in for XUI's SimpleNoticeMF: a MarqueeFactory that shows each notice string as one single-line TextView.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class SimpleNoticeMF extends MarqueeFactory<TextView, String> {
    public SimpleNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(String data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
