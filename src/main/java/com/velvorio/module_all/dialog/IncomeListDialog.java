/*
 * Wheel selector over payment ordinals, where each Integer row reads as a numbered payment, e.g. 3
 * shows 第3次缴费.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

public class IncomeListDialog   extends WheelSelectOneDialog<Integer> {
    public IncomeListDialog(OnSelectListener<Integer> selectListener, String title) {
        super(selectListener, title);
    }

    @Override
    protected void bindData(TextView tv, Integer item) {
        tv.setText("第" + item + "次缴费");

    }
}
