/*
 * Dialog setup, an int-indexed setRoundTextView selector and a no-argument save call.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomZdxFzxqZnjDialogController {
    /**
     * 弹框UI设置
     */
    void initData();
    /**
     * 设置按钮选中状态
     */
    void setRoundTextView(int num);
    /**
     * 断交滞纳金后保存按钮点击事件
     */
    void breaklateIncome();
}
