// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): hears each change of a time picker's wheels.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
