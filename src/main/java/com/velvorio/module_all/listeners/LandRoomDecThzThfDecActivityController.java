/*
 * Three no-argument void methods: restoring, setting up the top tab, and deleting.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecThzThfDecActivityController {
    /**
     * 调用恢复退租接口
     */
    void checkoutRestore();
    /**
     * 设置顶部tab
     */
    void setTab();
    /**
     * 删除退租申请
     */
    void checkoutDelete();
}
