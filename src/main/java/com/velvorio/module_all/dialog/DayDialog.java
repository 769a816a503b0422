/*
 * Wheel picker of strings where each row shows the value followed by msg, for example "7" with msg
 * " days" shows "7 days"; an empty msg shows the value alone, and msg must not be null.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

public class DayDialog extends WheelSelectOneDialog<String> {
    private String msg;

    public DayDialog(OnSelectListener<String> listener, String type, String msg) {
        super(listener, type);
        this.msg = msg;
    }


    @Override
    protected void bindData(TextView tv, String childDic) {
        if (msg.equals("")) {
            tv.setText(String.valueOf(childDic));
        } else {
            tv.setText(childDic + msg);
        }
    }

}
