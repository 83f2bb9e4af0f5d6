// Stand-in for XUI's TimePickerView: a framework AlertDialog with a DatePicker, a 24-hour TimePicker and a
// seconds NumberPicker; "确定" hands the chosen date to the select listener.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.configure.TimePickerType;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private final NumberPicker mSecond;
    private final AlertDialog mDialog;

    public TimePickerView(TimePickerBuilder builder) {
        Context context = builder.context;
        Calendar c = builder.date;
        // Framework date and time widgets in a plain AlertDialog stand in for XUI's wheel pickers,
        // so the look and layout differ from the library.
        mDatePicker = new DatePicker(context);
        mDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(c.get(Calendar.MINUTE));
        mSecond = new NumberPicker(context);
        mSecond.setMinValue(0);
        mSecond.setMaxValue(59);
        mSecond.setValue(c.get(Calendar.SECOND));
        // Seconds are hidden for any type but ALL, the only type this stub defines, while XUI
        // offers several field combinations.
        mSecond.setVisibility(builder.type == TimePickerType.ALL ? View.VISIBLE : View.GONE);
        if (builder.changeListener != null) {
            mDatePicker.setOnDateChangedListener((v, y, m, d) -> builder.changeListener.onTimeSelectChanged(getDate()));
            mTimePicker.setOnTimeChangedListener((v, h, m) -> builder.changeListener.onTimeSelectChanged(getDate()));
            mSecond.setOnValueChangedListener((p, o, n) -> builder.changeListener.onTimeSelectChanged(getDate()));
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(mDatePicker);
        content.addView(mTimePicker);
        content.addView(mSecond);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        mDialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(scroll)
                .setPositiveButton("确定", (dialog, which) -> builder.selectListener.onTimeSelected(getDate(), content))
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute(), mSecond.getValue());
        return c.getTime();
    }
}
