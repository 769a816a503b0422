/*
 * Wheel picker of integers where each row shows the number followed by "次", so 3 shows "3次".
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

public class DkCountListDialog extends WheelSelectOneDialog<Integer> {
    public DkCountListDialog(OnSelectListener<Integer> listener, String type) {
        super(listener, type);
    }

    @Override
    protected void bindData(TextView tv, Integer childDic) {
        tv.setText(childDic+"次");
    }
}
