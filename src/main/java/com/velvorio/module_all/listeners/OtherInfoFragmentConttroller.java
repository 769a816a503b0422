/*
 * Contract for a form with parent and child options: getChildOptions takes an int index and a
 * parentPosition, and setDefaultChildOptions takes a parentPosition with a String list.
 * retureParam returns an AddOtherParams, and checkData returns a boolean.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_all.model.AddOtherParams;

import java.util.List;

public interface OtherInfoFragmentConttroller {
    /**
     * 设置交付房租数据源
     */
    void setDeliveryList();
    /**
     * 设置支付工资数据源
     */
    void setPayList();
    /**
     * 根据父级获取子级
     */
    void getChildOptions(int index, int parentPosition);
    /**
     * 获取具体的子级数据, 交付房租比例 支付工资类型
     */
    void setDefaultChildOptions(int parentPosition, List<String> list);
    /**
     * 初始化费用说明数据
     */
    void setCostList();
    /**
     * 选择完设置数据到实体
     */
    AddOtherParams retureParam();
    /**
     * 校验下输入信息
     */
    boolean checkData();
}
