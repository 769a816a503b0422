/*
 * Contract for a password dialog: initCustomTimePickerOne builds a TimePickerView for a
 * PickTimeSetListener, setDialogTimePicker takes a TimePickerView such as that one, getTime
 * formats a Date, and sendPwd takes nothing.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface LandRoomSetLockSendPasswordDialogController {
    /**
     * 格式化日期(获取日期的"年-月-日  00:00")
     */
    String getTime(Date date);
    /**
     * 设置密码
     */
    void sendPwd();
    /**
     * 创建自定义时间选择器
     */
    TimePickerView initCustomTimePickerOne(PickTimeSetListener listener);
    /**
     * 输入修改收款时间
     */
    void setDialogTimePicker(TimePickerView pvCustomTime_one);
}
