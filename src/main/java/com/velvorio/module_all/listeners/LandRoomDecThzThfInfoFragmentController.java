/*
 * Five void methods; only setSdfLinearLayout takes input, an int, while data loading and adapter
 * setup rely on implementation state.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecThzThfInfoFragmentController {
    /**
     *初始化Adapter数据
     */
    void initData();
    /**
     * 初始化列表平均分配
     */
    void initEquallyData();
    void setSdfLinearLayout(int num);
    /**
     * 初始化详情数据
     */
    void checkoutDetails();
    /**
     *初始化Adapter数据
     */
    void initAdapter();
}
