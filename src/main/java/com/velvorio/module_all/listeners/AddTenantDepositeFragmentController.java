/*
 * Deposit fragment contract built on pickerview: it returns an OptionsPickerView and two
 * TimePickerViews, each given a PickTimeSetListener, formats a Date to a string through getTime,
 * and returns a TextWatcher for a given EditText. Around these sit user selection by position,
 * deposit and day-time choices, time-length setters that take year, month and day integers, two
 * time comparisons, a boolean required check, focus checking and a data post.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;
import java.util.List;

public interface AddTenantDepositeFragmentController {
    void getUserList();

    void selectUser(int position);

    void chooseUser(int position);

    void setAdapterList();

    /**
     * Returns a boxed Boolean from a deposit amount string and a price string, so null is a
     * possible result besides true and false.
     */
    Boolean showTipPrice(String depositAmount, String tPrice);

    void clickSelectDeposit(int code);

    void clickSelectDayTime(int position);

    void clickSelectDayDjPrice(String s);

    void clickSelectDayDjTime(int position);

    void setTimeLong(int size, int count, int mDay);

    void setTimeLongDay(int year, int month, int day);

    void setTimeLongDjDay(int year, int month, int day);

    void getChildOptions(int position);

    /**
     * getChildOptions takes only a position, while this setter also receives the item list for
     * that position.
     */
    void setDefaultChildOptions(int position, List<String> itemList);

    void clickSelectTime(int code);

    void clickSelectPayType(int code);

    /**
     * Each picker factory takes a PickTimeSetListener and hands back the built view to the caller.
     */
    OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener);

    TimePickerView initCustomTimePickerOne(PickTimeSetListener listener);

    void setEditTextChanged();

    /**
     * Returns a TextWatcher built for the given EditText; setEditTextChanged above takes no
     * argument.
     */
    TextWatcher setEditTextWatcher(EditText editText);

    String getTime(Date date);

    void setTimeCompare();

    void setTimeDjCompare();

    boolean checkRequired(String str);

    void checkFocus();

    void eventPostData();

    void showPayTypeSelect();

    void showTip();
    void showTipA();
}
