/*
 * Wheel picker for `ListStore` items that shows each name with a "店" suffix unless it already ends
 * that way, so "A" becomes "A店".
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.ListStore;

public class ListStoreDialog extends WheelSelectOneDialog<ListStore> {

    public ListStoreDialog(OnSelectListener<ListStore> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tvName, ListStore data) {
        tvName.setText(data.getName() + (data.getName().endsWith("店") ? "" : "店"));
    }
}
