/*
 * Wheel picker over OrderType items where each row shows the item's name; the picked item goes to
 * the listener given to the base class.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.OrderType;

public class OrderDateTypeDialog extends WheelSelectOneDialog<OrderType> {

    public OrderDateTypeDialog(OnSelectListener<OrderType> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, OrderType item) {
        tv.setText(item.getName());
    }
}
