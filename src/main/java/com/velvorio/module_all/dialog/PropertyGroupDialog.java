/*
 * Single-choice picker over Group items: the listener and payWay go unchanged to
 * WheelSelectOneDialog, and bindData writes each getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.Group;

//房源分组筛选
public class PropertyGroupDialog extends WheelSelectOneDialog<Group> {

    public PropertyGroupDialog(OnSelectListener<Group> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }

    @Override
    protected void bindData(TextView tv, Group data) {
        tv.setText(data.getName());
    }
}
