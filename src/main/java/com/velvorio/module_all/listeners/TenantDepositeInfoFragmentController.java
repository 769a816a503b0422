/*
 * Declares the operations an implementing class provides for a form whose selections are driven by
 * int indexes. Most methods return nothing. The exceptions are getTime, which maps a Date to a
 * String; the two picker factories and setEditTextWatcher, which return objects for the caller to
 * attach; and showTipPrice and checkRequired, which return a boxed Boolean and a primitive
 * boolean.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;
import java.util.List;

public interface TenantDepositeInfoFragmentController {
    void setAdapterList();

    void setOrderSpinner();

    void initData();

    void getChildOptions(int i);

    void setDefaultChildOptions(int index, List<String> list);

    void clickSelectOrderTime(int index);

    void clickSelectDeposit(int index);
    /**
     * Pairs the selected index with a money string; TenantRenewalController declares the same
     * signature.
     */
    void clickSelectIncrese(int index,String money);

    void clickSelectPayType(int index);

    void showTipA();

    void showTip();

    void eventPostData();

    /**
     * Unlike the no-argument checkRequired in the sibling controllers, this one takes backMoney as
     * a string.
     */
    boolean checkRequired(String backMoney);

    void showUseDialog();

    void showDayDialog();
    void showChannelDialog();
    /**
     * Receives the start time and price as strings together with an int keepType and the row
     * index.
     */
    void showIncreasingInfo(int index, String startTimeBack, String priceBack,int keepType);
    void setIncreaseDetails();

    void clickSelectTime(int index);
    /**
     * The double per is passed together with the index of the entry it changes.
     */
    void setIncreaseChanged(int index,double per);

    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener );

    void setTimeLong(int before, int later,int index);

    /**
     * A boxed Boolean return, so null is a possible result besides true and false.
     */
    Boolean showTipPrice(String price, String backMoney);

    void showPayTypeSelect();

    TextWatcher setEditTextWatcher(EditText mEditText);

    void setEditTextChanged();

    void clickSelectTenantUser(int index);

    void checkFocus();
}
