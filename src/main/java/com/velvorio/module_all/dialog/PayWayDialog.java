/*
 * Wheel picker over PickBean items, each row showing the item's name; the chosen item goes to the
 * listener passed to the base.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.PickBean;

public class PayWayDialog extends WheelSelectOneDialog<PickBean> {

    public PayWayDialog(OnSelectListener<PickBean> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, PickBean item) {
        tv.setText(item.getName());
    }

}
