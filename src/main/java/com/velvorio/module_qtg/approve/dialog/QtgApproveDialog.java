/*
 * A wheel picker for a single QtgApproveType that hands the listener and title to
 * WheelSelectOneDialog; bindData fills each wheel entry's TextView from getName.
 */
package com.velvorio.module_qtg.approve.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_qtg.approve.mode.QtgApproveType;

public class QtgApproveDialog extends WheelSelectOneDialog<QtgApproveType> {
    public QtgApproveDialog(WheelSelectOneDialog.OnSelectListener<QtgApproveType> onSelectListener, String dialogtitle) {
        super(onSelectListener, dialogtitle);
    }

    @Override
    protected void bindData(TextView textView, QtgApproveType qtgApproveType) {
        textView.setText(qtgApproveType.getName());
    }
}
