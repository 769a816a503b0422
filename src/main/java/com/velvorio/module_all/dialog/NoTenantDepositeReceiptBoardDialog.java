/*
 * Same notice as the contract dialog (the contract template is missing), with a fixed title,
 * colour and text and no confirm message. Every time the fragment pauses it calls onBoardEmpty on
 * the tenant deposit receipt listener, so the screen that opened it learns that no template
 * exists.
 */
package com.velvorio.module_all.dialog;

import com.velvorio.listeners.TenantDepositeReceiptBoardActionListener;

public class NoTenantDepositeReceiptBoardDialog extends CommonExplainDialog {
    private TenantDepositeReceiptBoardActionListener boardActionListener;

    public NoTenantDepositeReceiptBoardDialog(TenantDepositeReceiptBoardActionListener boardActionListener) {
        this.boardActionListener = boardActionListener;
    }

    @Override
    public String getTitle() {
        return "提示";
    }

    @Override
    public String getTitleColor() {
        return "#FF6767";
    }


    @Override
    public Object getConfirmMSg() {
        return null;
    }

    @Override
    public String getContent() {
        return "     当前合同类型尚未添加模板，请到PC端“合同设置”界面添加合同模板。";
    }


    @Override
    public void onPause() {
        super.onPause();
        boardActionListener.onBoardEmpty();
    }
}
