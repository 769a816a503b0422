/*
 * Single-choice picker whose items are plain strings, written into the TextView exactly as given,
 * with no conversion.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

//首页切换
public class QiehuanShouyeDialog extends WheelSelectOneDialog<String> {

    public QiehuanShouyeDialog(OnSelectListener<String> onSelectListener, String payWay) {
        super(onSelectListener, payWay);
    }

    @Override
    protected void bindData(TextView tv, String data) {
        tv.setText(data);
    }
}
