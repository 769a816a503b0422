/*
 * Contract for a list screen with tab selection: the two before-update hooks each take a String
 * url and an int index, setTextView and setRoundTextView each take an int, and the loaders
 * incomeList and earnestBill take no input.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecZdxxFragmentController {
    /**
     * 初始化Adapter数据
     */
    void initData();
    /**
     * 初始化View数据
     */
    void initAdapterClick();
    /**
     * 获取收款流水列表
     */
    void incomeList();
    /**
     * 更新收款状态
     */
    void updateIncomeBefore(String url,int index);
    /**
     * 更改支付账单状态
     */
    void earnestPayBefore(String url,int index);
    /**
     * 账单tab栏状态设置
     */
    void setTextView(int num);
    /**
     * 设置选中部分TextView
     */
    void setRoundTextView(int num);
    /**
     * 定金账单
     */
    void earnestBill();
}
