/*
 * Specializes WheelSelectOneDialog for smart lock entries, passing the select listener and title
 * to the base class and labelling each row with the lock's name.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.IntelligenceLockVo;

/**
 * 选择智能门锁Dialog
 */
public class SelectLockDialog extends WheelSelectOneDialog<IntelligenceLockVo> {

    public SelectLockDialog(OnSelectListener<IntelligenceLockVo> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView textView, IntelligenceLockVo intelligenceLockVo) {
        textView.setText(intelligenceLockVo.getName());
    }
}
