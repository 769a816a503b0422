/*
 * Single-choice picker over PickBean items: the payWay argument goes to WheelSelectOneDialog in
 * the title position, and bindData writes each item's getName() into its TextView.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.PickBean;

//房源银行筛选
public class PropertyBanksDialog extends WheelSelectOneDialog<PickBean> {

    public PropertyBanksDialog(OnSelectListener<PickBean> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }
    @Override
    protected void bindData(TextView tv, PickBean data) {
        tv.setText(data.getName());
    }
}
