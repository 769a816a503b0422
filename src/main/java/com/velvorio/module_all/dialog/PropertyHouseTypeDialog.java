/*
 * Single-choice picker over Dic.ChildDic items: the listener and payWay go unchanged to
 * WheelSelectOneDialog, and bindData writes each item's getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.Dic;

//房源户型筛选
public class PropertyHouseTypeDialog extends WheelSelectOneDialog<Dic.ChildDic> {

    public PropertyHouseTypeDialog(OnSelectListener<Dic.ChildDic> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }

    @Override
    protected void bindData(TextView tv, Dic.ChildDic data) {
        tv.setText(data.getName());
    }
}
