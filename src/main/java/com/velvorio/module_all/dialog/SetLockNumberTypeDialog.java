/*
 * Single-choice wheel of LockListVO entries that labels each row with its lock alias; the listener
 * and title pass straight to WheelViewOneDialog.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.LockListVO;

public class SetLockNumberTypeDialog extends WheelViewOneDialog<LockListVO> {


    public SetLockNumberTypeDialog(OnSelectListener<LockListVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }

    @Override
    protected void bindData(TextView tvType, LockListVO toBeType) {
        tvType.setText(toBeType.getLockAlias());
    }

}
