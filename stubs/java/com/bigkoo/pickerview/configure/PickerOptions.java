// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the settings a builder
// collects for a time or options picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /** 0: the picker's own layout (cancel / confirm bar above the wheels). */
    public int layoutRes;
    public CustomListener customListener;

    /** Year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Labels for the time wheels, year to second. */
    public String[] timeLabels = new String[6];
    /** Labels for the three options wheels. */
    public String[] optionLabels = new String[3];
    public int[] textXOffset = new int[6];

    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean cyclic = false;
    public int dividerColor = 0xFFD5D5D5;
    public boolean outSideCancelable = true;

    public ViewGroup decorView;
    public boolean isDialog;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
