/*
 * Single-choice picker over PickBean items: the listener and payWay go unchanged to
 * WheelSelectOneDialog, and bindData writes each item's getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.PickBean;

//房源物业类型筛选
public class PropertyTypeDialog extends WheelSelectOneDialog<PickBean> {

    public PropertyTypeDialog(OnSelectListener<PickBean> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }


    @Override
    protected void bindData(TextView tv, PickBean data) {
        tv.setText(data.getName());
    }
}
