/*
 * Contract for a checkout form: setMoneyWatcher takes a varargs list of EditText fields, and
 * getAddvalue adds a double to a varargs list of doubles using an int scale. checkData returns a
 * boolean, and initCustomTimePicker returns a TimePickerView for a PickTimeSetListener; the
 * remaining methods take no arguments.
 */
package com.velvorio.module_all.listeners;

import android.widget.EditText;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

public interface LandlordCheckOutActivityController {
    void findViews();
    /**
     * 退房横竖
     */
    void setCheckMode(int num);
    /**
     * 根据id获取房东信息
     */
    void getLandlordInfo();
    /**
     * 设置滞纳金
     */
    void setTuiKouMoneys();
    /**
     * 退房
     */
    void commit();
    /**
     * 校验退房数据
     */
    boolean checkData();
    /**
     * 加法运算
     */
    double getAddvalue(double two, int scale, double... other);
    /**
     * 创建自定义时间选择器(两个选择日期)
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
    /**
     * 设置房租输入监听器
     * 出租费用、享受优惠、房租分摊转租费、电费、水费、其他费用、押金、滞纳金
     */
    void setMoneyWatcher(EditText... ev);
    /**
     * 设置房屋数据
     */
    void showHousing();
}
