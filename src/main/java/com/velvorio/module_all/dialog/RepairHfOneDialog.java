/*
 * Wheel picker for plain strings; each row shows its string as is.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

/**
 * 维修回访选择弹窗
 */
public class RepairHfOneDialog extends WheelSelectOneDialog<String>{

    public RepairHfOneDialog(OnSelectListener<String> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView hfJgTv, String labResult) {
        hfJgTv.setText(labResult);
    }
}
