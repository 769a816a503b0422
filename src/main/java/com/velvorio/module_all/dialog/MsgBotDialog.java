/*
 * Uses the generic wheel picker with plain strings, showing each item's text unchanged.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

//底部内容弹窗

public class MsgBotDialog extends WheelViewDialog<String> {

    public MsgBotDialog(OnSelectListener<String> selectListener, String title) {
        super(selectListener, title);

    }

    @Override
    protected void bindData(TextView textView, String item) {
        textView.setText(item);
    }
}
