/*
 * Wheel picker over PayType items, each row showing its name; the chosen item is reported through
 * the listener passed to the base.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.PayType;

public class PaytypeDialog extends WheelSelectOneDialog<PayType> {

    public PaytypeDialog(OnSelectListener<PayType> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, PayType item) {
        tv.setText(item.getName());
    }
}
