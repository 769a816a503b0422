/*
 * Declares operations keyed mostly by list position. chooseVailTime takes cyear, cmonth and cdate
 * ints plus a position, setTimeChange takes start and end strings, and setPrice takes a string.
 * getTime and the two picker factories return values; the rest return nothing.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface TenantSpliteOrderAdapterController {

    void chooseVailTime(int cyear, int cmonth, int cdate, int position);

    void setTimeChange(int position, String startTime, String endTime);

    void setChange();

    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener );

    void setPrice(int position, String s);

    void choosePayTime();
}
