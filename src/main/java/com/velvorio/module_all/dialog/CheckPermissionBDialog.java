/*
 * Wheel picker for one `EmployeeAuth`, labelling each row with its `getOtherName`; the selection
 * callback and title are passed to `WheelSelectOneDialog`.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.EmployeeAuth;

public class CheckPermissionBDialog extends WheelSelectOneDialog<EmployeeAuth> {
    public CheckPermissionBDialog(OnSelectListener<EmployeeAuth> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tvText, EmployeeAuth employee) {
        tvText.setText(employee.getOtherName());
    }
}
