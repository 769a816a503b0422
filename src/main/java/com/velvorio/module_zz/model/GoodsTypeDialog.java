/*
 * Specializes the wheel single-choice dialog for GoodsType items, writing each item's name into
 * the row TextView; the constructor only forwards the listener and title.
 */
package com.velvorio.module_zz.model;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;

public class GoodsTypeDialog extends WheelSelectOneDialog<GoodsType> {

    public GoodsTypeDialog(OnSelectListener<GoodsType> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, GoodsType data) {
        textView.setText(data.getName());

    }
}
