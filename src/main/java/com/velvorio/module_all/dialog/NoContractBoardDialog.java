/*
 * Informs the user that no contract template has been added for the current contract type, with a
 * fixed title, title colour and text and no confirm message. Each time the dialog fragment pauses
 * it calls onBoardEmpty on the listener passed in, so the caller can react to the missing
 * template.
 */
package com.velvorio.module_all.dialog;

import com.velvorio.listeners.CantractBoardActionListener;

public class NoContractBoardDialog extends CommonExplainDialog {
    private CantractBoardActionListener boardActionListener;

    public NoContractBoardDialog(CantractBoardActionListener boardActionListener) {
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
        // Runs on every pause, not only on dismissal, so onBoardEmpty can be called more than
        // once.
        boardActionListener.onBoardEmpty();
    }
}
