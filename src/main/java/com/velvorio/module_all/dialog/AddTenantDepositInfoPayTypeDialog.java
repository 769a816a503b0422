/*
 * Wheel picker for choosing one payment type, labelling each row with getPayWayStr; the list,
 * title and selection callback come from WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.PayTypeDTO;

public class AddTenantDepositInfoPayTypeDialog extends WheelSelectOneDialog<PayTypeDTO> {

    public AddTenantDepositInfoPayTypeDialog(OnSelectListener<PayTypeDTO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, PayTypeDTO payType) {
        textView.setText(payType.getPayWayStr());
    }
}
