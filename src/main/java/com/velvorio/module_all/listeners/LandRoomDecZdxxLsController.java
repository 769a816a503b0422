/*
 * Contract closely matching LandLordDecZdxxLsController: a TimePickerView built on a
 * PickTimeSetListener, a Date setter, int-indexed selectors, a boolean checkRequired and an
 * eventData hook. It differs by submitting an IncomeUpdateStatusDTO through updateIncomePay, and
 * it adds a no-argument updateIncomeBefore hook and setRtvListTextView, which takes an int.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;

import java.util.Date;

public interface LandRoomDecZdxxLsController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 创建自定义时间选择器
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
    /**
     * 初始化时间
     */
    void initDate();
    /**
     * 手动输入收款时间
     */
    void setLeaveTime(Date date);
    /**
     * 选择收款方式
     */
    void setSkStateListTextView(int num);
    /**
     * 点击选择日期输入日期合同日期
     */
    void clickSelectTime(int num);
    /**
     * 比较收入金额和支出金额大小
     */
    void bcssPrice();
     /**
     * 校验收款信息
     */
    boolean checkRequired();
    /**
     * 事件操作
     */
    void eventData();
    /**
     * 更改收款账单状态
     */
    void updateIncomePay(IncomeUpdateStatusDTO statusDTO);
    /**
     * 更改收款账单状态之前
     */
    void updateIncomeBefore();
    /**
     * 根据收款方式设置RoundTextview选中状态
     */
    void setRtvListTextView(int num);
}
