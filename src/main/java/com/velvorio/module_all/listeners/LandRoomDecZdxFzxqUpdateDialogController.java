/*
 * Contract for an edit dialog: it builds a TimePickerView bound to a PickTimeSetListener, formats
 * a Date to a String, checks required input with a boolean, and submits a WholeIncomeUpdateDTO
 * through updateIncome. eventData and setDialogTimePicker take no arguments.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.WholeIncomeUpdateDTO;

import java.util.Date;

public interface LandRoomDecZdxFzxqUpdateDialogController {
    /**
     * 初始化事件
     */
    void eventData();
    /**
     * 创建自定义时间选择器
     */
    TimePickerView initCustomTimePickerOne(PickTimeSetListener listener);
    /**
     * 输入修改收款时间
     */
    void setDialogTimePicker();

    /**
     * 校验必填信息
     */
    boolean checkRequired();
    /**
     * 更新收款流水信息
     */
    void updateIncome(WholeIncomeUpdateDTO incomeUpdateDTO);
    /**
     * 格式化日期(获取日期的"年-月-日")
     */
    String getTime(Date date);
}
