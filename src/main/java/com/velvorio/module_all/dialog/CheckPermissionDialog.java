/*
 * Wheel picker for one `EmployeePermission`, showing each row's `getOtherName` as its label, with
 * title and selection callback handled by `WheelSelectOneDialog`.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.EmployeePermission;

public class CheckPermissionDialog extends WheelSelectOneDialog<EmployeePermission> {
    public CheckPermissionDialog(OnSelectListener<EmployeePermission> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tvText, EmployeePermission employee) {
        tvText.setText(employee.getOtherName());
    }
}
