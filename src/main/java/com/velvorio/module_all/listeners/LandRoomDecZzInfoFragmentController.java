/*
 * The setup, list-splitting and adapter methods take nothing; setSdfLinearLayout alone takes
 * input, an int selector.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecZzInfoFragmentController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 初始化列表平均分配
     */
    void initEquallyData();
    /**
     * 设置选中空房或者整租
     */
    void setSdfLinearLayout(int num);
    /**
     * 换码 合同类型，0是整租合同，1是合租合同
     */
    void subleaseDetails();
    /**
     * 获取转租流水
     */
    void initAdapter();
}
