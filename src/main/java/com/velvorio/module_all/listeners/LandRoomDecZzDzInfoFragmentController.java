/*
 * Three no-argument void methods: one loads contract data, and two set up its adapter.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecZzDzInfoFragmentController {
    /**
     * 获取电子合同信息
     */
    void getEleList();
    /**
     * 初始化电子合同Adapter数据
     */
    void initData();
    /**
     * 初始化电子合同Adapter点击事件
     */
    void initAdapterClick();
}
