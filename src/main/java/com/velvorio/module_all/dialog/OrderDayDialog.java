/*
 * Wheel picker over number strings; type 2 marks each row as a day of the month, any other type as
 * a count of days.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

public class OrderDayDialog extends WheelSelectOneDialog<String> {
    private int type;
    public OrderDayDialog(int type, OnSelectListener<String> onSelectListener, String title) {
        super(onSelectListener, title);
        this.type = type;
    }

    @Override
    protected void bindData(TextView tv, String item) {
        // For example, "5" shows as "5号" when type is 2, else as "5天".
        tv.setText(item + (type == 2 ? "号" : "天"));
    }
}
