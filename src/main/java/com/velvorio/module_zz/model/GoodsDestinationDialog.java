/*
 * Specializes the generic wheel single-choice dialog for GoodsDestination items: each row's
 * TextView shows the item's name, and the constructor passes the listener and title straight to
 * the base dialog.
 */
package com.velvorio.module_zz.model;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;

public class GoodsDestinationDialog extends WheelSelectOneDialog<GoodsDestination> {

    public GoodsDestinationDialog(OnSelectListener<GoodsDestination> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, GoodsDestination data) {
        textView.setText(data.getName());


    }
}
