/*
 * Single-choice picker over Store items: the listener and payWay go unchanged to
 * WheelSelectOneDialog, and bindData shows each getName().
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.Store;

//商铺列表筛选
public class PropertyStoreDialog extends WheelSelectOneDialog<Store> {

    public PropertyStoreDialog(OnSelectListener<Store> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }


    @Override
    protected void bindData(TextView tv, Store data) {
        tv.setText(data.getName());
    }
}
