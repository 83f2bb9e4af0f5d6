// Stand-in for XUI's OnTimeSelectChangeListener: told the date each time a wheel of the time picker changes.
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
