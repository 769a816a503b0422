/*
 * Wheel picker over PickBean items, where each row shows the item's getDesc text and the title
 * string goes straight to WheelSelectOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_all.bean.PickBean;

public class DepositPickDialog extends WheelSelectOneDialog<PickBean> {


    public DepositPickDialog(OnSelectListener<PickBean> listener, String title) {
        super(listener, title);
    }

    @Override
    protected void bindData(TextView tv, PickBean childDic) {
        tv.setText(childDic.getDesc());
    }
}
