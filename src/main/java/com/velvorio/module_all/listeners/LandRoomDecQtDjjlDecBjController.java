/*
 * Contract for an edit form: it supplies a TextWatcher bound to a given EditText, builds a
 * TimePickerView tied to a PickTimeSetListener, formats a Date to a String, and reports
 * required-field validity as a boolean from checkRequired. initData, setDialogTimePicker and
 * handEarnest take nothing and return nothing.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface LandRoomDecQtDjjlDecBjController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * EDITTEXT输入事件监听器
     */
    TextWatcher setEditTextWatcher(EditText ev);
    /**
     * 创建自定义时间选择器
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
    /**
     * 输入修改收款时间
     */
    void setDialogTimePicker();
    /**
     * 校验必填信息
     */
    boolean checkRequired();
    /**
     * 处理定金账单数据
     */
    void handEarnest();
    /**
     * 格式化日期(获取日期的"年-月-日")
     */
    String getTime(Date date);
}
