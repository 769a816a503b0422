/*
 * Declares the operations an implementing class provides for a renewal-style form. Many signatures
 * match TenantDelayController and TenantDepositeInfoFragmentController, such as setTimeLong,
 * setEditTextWatcher and the two picker factories. The methods that return values are showTipPrice
 * (Boolean), checkRequired (boolean), getTime (String), initCustomTimePicker,
 * initCustomOptionPicker and setEditTextWatcher; the rest return nothing.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;
import java.util.List;

public interface TenantRenewalController {
    void setAdapterList();

    void setOrderSpinner();

    void initData();

    void addRenewal();

    void getChildOptions(int i);

    void setDefaultChildOptions(int i, List<String> list);

    void clickSelectOrderTime(int index);

    void clickSelectPayType(int index);

    void showPayTypeSelect();

    void showTipA();

    /**
     * Returns a boxed Boolean, so callers may receive null as well as true or false.
     */
    Boolean showTipPrice(String price, String backMoney);

    void showTip();

    void eventPostData();

    void selectUser(int position);

    /**
     * Both selectUser and chooseUser take a position; the interface does not distinguish them
     * further.
     */
    void chooseUser(int position);

    boolean checkRequired();

    void initDataResult();

    void addBefore();

    void clickSelectTime(int index);

    void clickSelectDeposit(int index);

    void showDayDialog();

    /**
     * Pairs the index with a money string, with the same signature as in
     * TenantDepositeInfoFragmentController.
     */
    void clickSelectIncrese(int index, String money);

    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    OptionsPickerView initCustomOptionPicker(PickTimeSetListener listener );

    void setTimeLong(int before, int later, int index);

    TextWatcher setEditTextWatcher(EditText mEditText);

    void setEditTextChanged();

    void checkFocus();
    void showChannelDialog();
    void showIncreasingInfo(int index, String startTimeBack, String priceBack,int keepType);
    void setIncreaseDetails();
    /**
     * Takes a double per together with the index of the entry it changes.
     */
    void setIncreaseChanged(int index,double per);
    void getUserList();
}
