/*
 * Wheel picker over PayMethod items, each row showing its description; the chosen item goes to the
 * listener passed to the base.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.model.PayMethod;

public class PayPickDialog extends WheelSelectOneDialog<PayMethod> {


    public PayPickDialog(OnSelectListener<PayMethod> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, PayMethod item) {
        tv.setText(item.getDesc());
    }
}
