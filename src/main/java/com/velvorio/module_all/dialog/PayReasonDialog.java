/*
 * Wheel picker over IdNameData.DataDTO entries, each row showing the entry's name; the chosen
 * entry is passed to the listener given to the base.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.IdNameData;

public class PayReasonDialog extends WheelSelectOneDialog<IdNameData.DataDTO> {

    public PayReasonDialog(OnSelectListener<IdNameData.DataDTO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tv, IdNameData.DataDTO item) {
        tv.setText(item.getName());
    }

}
