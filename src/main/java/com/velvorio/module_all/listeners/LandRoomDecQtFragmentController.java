/*
 * Contract for a list view: the three list loaders take no input, and setRoundTextView receives an
 * int that selects which text view is marked as chosen.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtFragmentController {
    /**
     * 初始化View数据
     */
    void initData();
    /**
     * 初始化Adapter点击事件
     */
    void initAdapterClick();
    /**
     * 获取电子合同列表
     */
    void getEleList();
    /**
     * 获取定金列表
     */
    void getEarnestList();
    /**
     * 代金券
     */
    void vouchersList();
    /**
     * 设置选中的TextView
     */
    void setRoundTextView(int num);
}
