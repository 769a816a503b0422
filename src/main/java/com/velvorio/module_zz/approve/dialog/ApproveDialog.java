/*
 * Wheel dialog for picking one ApproveType, built on WheelSelectOneDialog with a title and a
 * selection listener; each entry shows the type's name.
 */
package com.velvorio.module_zz.approve.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.approve.mode.ApproveType;

public class ApproveDialog extends WheelSelectOneDialog<ApproveType> {

    public ApproveDialog(OnSelectListener<ApproveType> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView viewText, ApproveType data) {
        viewText.setText(data.getName());
    }
}
