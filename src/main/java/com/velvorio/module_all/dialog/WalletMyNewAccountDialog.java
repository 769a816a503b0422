/*
 * A wheel dialog for picking one WalletAccountVO; each row shows the title followed directly by
 * the bank number, with no separator.
 */
package com.velvorio.module_all.dialog;

import android.widget.TextView;

import com.velvorio.module_zz.model.WalletAccountVO;

/**
 * 描述: 帐户选择对话框
 */
public class WalletMyNewAccountDialog extends WheelSelectOneDialog<WalletAccountVO> {
    public WalletMyNewAccountDialog(OnSelectListener<WalletAccountVO> onSelectListener, String title) {
        super(onSelectListener, title);
    }


    @Override
    protected void bindData(TextView textView, WalletAccountVO item) {
        textView.setText(item.getTitle() + item.getBankNumber());
    }
}
