/*
 * Single-choice picker over LandlordSettings.ChildDic items: the listener and payWay string go
 * unchanged to WheelSelectOneDialog, and bindData writes each item's getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.LandlordSettings;

public class PropertyFlavorDialog extends WheelSelectOneDialog<LandlordSettings.ChildDic> {

    public PropertyFlavorDialog(OnSelectListener<LandlordSettings.ChildDic> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }
    @Override
    protected void bindData(TextView tv, LandlordSettings.ChildDic data) {
        tv.setText(data.getName());
    }
}
