/*
 * Wheel picker for choosing one ascription type, showing getAscriptionName on each row; selection
 * and title handling come from WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.AscriptionType;

public class AscriptionTypeDialog extends WheelSelectOneDialog<AscriptionType> {
    public AscriptionTypeDialog(OnSelectListener<AscriptionType> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, AscriptionType ascriptionType) {
        textView.setText(ascriptionType.getAscriptionName());
    }
}
