/*
 * Binds the wheel picker to ToBeType options, passing the listener and message to the base class
 * and labeling each row with the option's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.ToBeType;

public class ToBeTypeDialog extends WheelSelectOneDialog<ToBeType> {
    public ToBeTypeDialog(OnSelectListener<ToBeType> onSelectListener, String message) {
        super(onSelectListener, message);
    }

    /**
     * 绑定数据
     *
     * @param textView textview
     * @param mOption  选项
     */
    @Override
    protected void bindData(TextView textView, ToBeType mOption) {
        textView.setText(mOption.getName());
    }
}
