/*
 * Four no-argument void methods for detail loading, dialog setup and deletion; data passes through
 * implementation state, not through parameters or return values.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecQtDjjlDecActivityController {
    /**
     *初始化View
     */
    void initData();
    /**
     * 获取定金详细
     */
    void getEarnestListDetails();
    /**
     * 添加定金or修改定金弹框
     */
    void setDialog();
    /**
     * 删除定金
     */
    void deleteEarnest();
}
