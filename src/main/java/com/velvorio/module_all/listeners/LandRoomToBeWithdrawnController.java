/*
 * Contract for a form with two picker builders, initCustomTimePicker and initCustomTimePickerOne,
 * each returning a TimePickerView for a PickTimeSetListener. showYxdkTypes, saveroomset,
 * getroomset and setIsLook each take an int, getTime turns a final Date into a String, and
 * checkRequired returns a boolean.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface LandRoomToBeWithdrawnController {
    /**
     * 初始化房主确认是否退房
     */
    void initToBeTypes();
    /**
     * 创建自定义时间选择器(两个选择日期)
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
    /**
     * 创建自定义时间选择器(一个选择日期)
     */
    TimePickerView initCustomTimePickerOne(PickTimeSetListener listener);
    /**
     * 展示引下单类型
     */
    void showYxdkTypes(int num);
    /**
     * 保存合同信息
     */
    void saveroomset(int num);
    /**
     * 获取房主确认数据
     */
    void getroomset(int num);
    /**
     * 处理时间(两个选择日期)
     */
    String getTime(final Date date);
    /**
     * 设置时间
     */
    void setDialogTimePicker();

    /**
     * 设置房源是否可点击
     */
    void setIsLook(int num);
     /**
     * 校验必填信息
     */
    boolean checkRequired();
}
