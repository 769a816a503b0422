/*
 * Four no-argument void methods covering setup, detail display, a dialog and deletion; none
 * returns a result to the caller.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtDjqDecActivityController {
    /**
     * 初始化View数据
     */
    void initData();
    /**
     * 代金券详情数据显示
     */
    void vouchersDetails();
    /**
     * 设置修改、删除弹框
     */
    void setDialog();
    /**
     * 删除代金券券
     */
    void vouchersDelete();
}
