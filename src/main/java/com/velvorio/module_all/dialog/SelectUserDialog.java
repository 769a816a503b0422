/*
 * Wheel picker over User items whose rows show each user's name; the listener and title pass
 * straight to WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.User;

public class SelectUserDialog extends WheelSelectOneDialog<User> {

    public SelectUserDialog(OnSelectListener<User> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tvName, User toBeType) {
        tvName.setText(toBeType.getName());
    }
}
