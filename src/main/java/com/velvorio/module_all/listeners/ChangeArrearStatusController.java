/*
 * Arrear status contract: date setup, returning arrears through a ReturnArrearsDTO, a data event,
 * a leave-time setter taking a Date, a boolean required check, int-coded state and time choices,
 * and a time-picker factory given a PickTimeSetListener.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.ReturnArrearsDTO;

import java.util.Date;

public interface ChangeArrearStatusController {
    void initDate();
    void returnArrears(ReturnArrearsDTO parms);
    void eventData();
    void setLeaveTime(Date date);
    boolean checkRequired();
    void setSkStateListTextView(int code);
    void clickSelectTime(int code);
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);
}
