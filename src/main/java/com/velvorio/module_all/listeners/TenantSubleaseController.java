/*
 * Declares the operations an implementing class provides. getTime returns a String from a Date,
 * initCustomTimePicker returns a TimePickerView, and checkRequired, which takes the phone string,
 * returns a boolean; all other methods return nothing. Several signatures match
 * TenantInfoFragmentConttroller, such as getCustomer, showTenantPop and dismissTenantPop.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;

import java.util.Date;

public interface TenantSubleaseController {
    void setIsLook(int status);

    void setInputType();
    void initCardTypes();

    void showCardTypes(int position);

    void scanIdCard();

    void getCustomer(String phone);

    void setTextWatcher();

    boolean checkRequired(String phone);


    void showTenantPop();
    void subleaseSave();


    void checkPhonePermissions(int type);

    void dismissTenantPop();

    void initXzTypes();

    void showXzDialog(int position);

    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );


    void setEditTextChanged();
}
