/*
 * Single-choice picker over PickBean items, with the same behaviour as PropertyBanksDialog and
 * PropertyTypeDialog: each item is shown by getName().
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.PickBean;

public class PropertyPickDialog extends WheelSelectOneDialog<PickBean> {

    public PropertyPickDialog(OnSelectListener<PickBean> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }

    @Override
    protected void bindData(TextView tv, PickBean data) {
        tv.setText(data.getName());
    }
}
