/*
 * Declares three operations: setCollectionDate takes a name string, initCustomTimePicker builds a
 * TimePickerView from a Context and a listener, and getTime maps a Date to a String.
 */
package com.velvorio.module_all.listeners;

import android.content.Context;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface TenantBillAdapterController {
    void setCollectionDate(String name);

    TimePickerView initCustomTimePicker(Context context, PickTimeSetListener listener);

    String getTime(Date date);
}
