/*
 * Seven void methods; only setSelectIndex takes input, two ints named current and index, while the
 * rest act on implementation state.
 */
package com.velvorio.module_all.listeners;

public interface LandlordDongjieActivityController {
    void findViews();
    /**
     * 获取选中的索引
     */
    void setSelectIndex(int current, int index);
    /**
     * 选择房屋
     */
    void getHousingData();
    /**
     * 显示房屋信息
     */
    void shouHousingData();
    void initData();
    void commit();
    void cancelDongjie();
}
