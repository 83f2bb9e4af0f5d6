// Stand-in for XUI's TimePickerType: which fields the time picker offers (ALL: year to second).
package com.xuexiang.xui.widget.picker.widget.configure;

public enum TimePickerType {
    ALL
}
