/*
 * Single-choice wheel dialog over IdNameVO items; each row shows the item's name, and the choice
 * goes to the OnSelectListener passed to the parent.
 */
package com.velvorio.module_qtg.dialog;

import android.widget.TextView;

import com.velvorio.module_all.dialog.WheelSelectOneDialog;
import com.velvorio.module_zz.model.IdNameVO;

public class QtgAddJzMcDialog extends WheelSelectOneDialog<IdNameVO> {
    public QtgAddJzMcDialog(OnSelectListener<IdNameVO> selectListener, String title) {
        super(selectListener, title);
    }
    @Override
    protected void bindData(TextView tvText, IdNameVO data) {
        tvText.setText(data.getName());
    }
}
