/*
 * Four no-argument void methods for setup, loading details, deleting and restoring; results travel
 * through implementation state.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecThzXyActivityController {
    /**
     * 续约数据
     */
    void initData();
    /**
     * 获取续约详情数据
     */
    void getRenewalDetails();
    /**
     * 删除续约记录
     */
    void deleteRenewal();
    /**
     * 恢复续约
     */
    void restoreRenewal();
}
