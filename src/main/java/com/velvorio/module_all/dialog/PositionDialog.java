/*
 * Single-choice picker over PositionListModel.Position items: the listener and title go unchanged
 * to WheelSelectOneDialog, and bindData writes each item's getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.PositionListModel;

public class PositionDialog extends WheelSelectOneDialog<PositionListModel.Position> {

    public PositionDialog(OnSelectListener<PositionListModel.Position> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, PositionListModel.Position data) {
        tv.setText(data.getName());
    }
}
