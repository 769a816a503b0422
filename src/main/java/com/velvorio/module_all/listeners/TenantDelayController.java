/*
 * Declares the operations an implementing class provides for a form whose selections arrive as int
 * indexes. Three methods build objects and return them for the caller to attach:
 * initCustomTimePicker, initCustomOptionPicker and setEditTextWatcher. showTipPrice returns a
 * Boolean from a price and a backMoney string, checkRequired returns a boolean and getTime a
 * String; all other methods return nothing.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;
import java.util.List;

public interface TenantDelayController {
    void setAdapterList();

    void setOrderSpinner();

    void initData();

    void addDelay();

    void getChildOptions(int i);

    void setDefaultChildOptions(int i, List<String> list);

    void clickSelectOrderTime(int index);

    void clickSelectPayType(int index);

    void showPayTypeSelect();

    void showTipA();

    /**
     * Returns a boxed Boolean, so an implementation may also return null, unlike the primitive
     * boolean from checkRequired.
     */
    Boolean showTipPrice(String price, String backMoney);

    void showTip();

    void eventPostData();

    boolean checkRequired();

    void initDataResult();

    void addBefore();

    void clickSelectTime(int index);

    void showDayDialog();


    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener );

    void setTimeLong(int before, int later,int index);

    /**
     * Returns the TextWatcher built for the given EditText rather than attaching it, so the caller
     * decides where it is registered.
     */
    TextWatcher setEditTextWatcher(EditText mEditText);

    void setEditTextChanged();

    void checkFocus();
}
