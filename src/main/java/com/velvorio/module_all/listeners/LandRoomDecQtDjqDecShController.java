/*
 * Setup, a no-argument confirmation call and an int-driven setIsLook, all returning nothing.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtDjqDecShController {
    /**
     * 初始化View数据
     */
    void initData();
    /**
     * 代金券确认审核
     */
    void vouchersCheck();
    /**
     * 避免切换TAB重复点击
     */
    void setIsLook(int look);
}
