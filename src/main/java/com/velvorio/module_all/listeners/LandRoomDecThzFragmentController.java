/*
 * Same shape as LandRoomDecQtFragmentController: setup, adapter click wiring, three no-argument
 * list loaders and an int-indexed setRoundTextView selector.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecThzFragmentController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 初始化Adapter点击事件
     */
    void initAdapterClick();
    /**
     * 获取续约列表
     */
    void getRenewalTable();
    /**
     * 获取转租退租列表
     */
    void getSubleaseList();
    /**
     * 获取退租列表
     */
    void getCheckOutList();
    /**
     * 设置选中的TextView
     */
    void setRoundTextView(int num);
}
