/*
 * Contract for a record form. It builds a pickerview TimePickerView bound to a
 * PickTimeSetListener, takes a leave Date, and takes an int index both for the payment method and
 * for the date field to pick. checkRequired returns a boolean, and updateExpendStatus submits an
 * UpdateBillStatusDTO. The signatures fix no order between initData, initDate and eventData; that
 * order is left to implementations.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;

import java.util.Date;

public interface LandLordDecZdxxLsController {
    /**
     * 创建自定义时间选择器
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 初始化时间
     */
    void initDate();

    /**
     * 手动输入租客离店时间
     */
    void setLeaveTime(Date date);
    /**
     * 选择收款方式
     */
    void setSkStateListTextView(int index);
    /**
     * 点击选择日期输入日期合同日期
     */
    void clickSelectTime(int index);
    /**
     * 更新比较收入金额和支出金额大小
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
     * 更新支出账单状态
     */
    void updateExpendStatus(UpdateBillStatusDTO updateBillStatusDTO);
}
