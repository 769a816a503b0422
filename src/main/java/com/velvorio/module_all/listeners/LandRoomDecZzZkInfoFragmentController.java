/*
 * Three no-argument void methods, initData, tenantsDetails and initAdapter, none of which returns
 * data.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecZzZkInfoFragmentController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 空房时候执行
     */
    void tenantsDetails();
    /**
     * 转租时候执行
     */
    void initAdapter();
}
