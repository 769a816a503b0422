/*
 * Declares a check-out editing controller: fee setters that take raw String amounts, often with a
 * currency symbol, plus a target EditText or TextView; picker factories built on a
 * PickTimeSetListener; and a save path where saveData returns an UpdateCheckOutSaveModel.DataDTO
 * and checkoutAdd accepts one. Compared with the sublease settlement interface, it adds
 * tenant-type switching, a stay-time step and a tenant dialog check.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;
import com.velvorio.module_zz.model.UpdateCheckOutSaveModel;

import java.util.Date;
import java.util.List;

public interface UpdateCheckOutTenantInfoFragmentController {
    void initDefault();

    void changeTenantType(int change);

    void checkoutget(int checkType);


    void setCqTime();

    //设置费用
    void setCqPrice();

    void setHjPriceOne(String scltxfPrice, String pFee, EditText editText);

    /**
     * Four separate String amounts plus the target field; any arithmetic between them, and what an
     * empty string means, are left to the implementation.
     */
    void setHjPrice(String scltxfPrice,
                    String bkhwPrice,
                    String pFee,
                    String pWFee, EditText editText);

    void setSjPrice(
            String power,
            String water,
            String powerEndTime,
            String currencySymbol,
            TextView powerEndTimeStatus);

    void setQjTime();

    //设置其他费用
    void setOtherPrice(
                       String syfzkc,
                       String other,
                       String receivableOtherTime,
                       String currencySymbol,
                       List<TenantsCheckOptionVO> itemsOtherType1,
                       TextView otherType);

    void setNyfPrice(String nyf,
                     String tenantNyf,
                     String ownerNyf,
                     String currencySymbol,
                     TextView totalTenantNyf);




    void getBank(String id);

    TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener);

    OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener);

    TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener);

    /**
     * Takes an int direction with no declared range, so the valid values are whatever the
     * implementation checks.
     */
    void setdefault(int direction);
    void checkoutAdd(UpdateCheckOutSaveModel.DataDTO checkoutModel);

    UpdateCheckOutSaveModel.DataDTO saveData();

    void scanBankCard();

    void setSdfLinearLayout(int i);

    /**
     * Returns primitive boolean, while checkDs below returns a boxed Boolean that can be null.
     */
    boolean setTenantDialog();

    void setStayTime();

    Boolean checkDs(String ydsDate, EditText dsendInput, EditText dstartInput);

    String getTime(Date date);

    void setEditTextChanged(); // 设置EditText内容改变监听器
    /**
     * Hands back the TextWatcher built for one EditText; the signature alone does not register it
     * anywhere.
     */
    TextWatcher setEditTextWatcher(final EditText editText); // 设置EditText内容改变监听器
    void setEditInput(EditText editText);

    void setYtPrice(String tenantPrice, String ownerPrice, List<TenantsCheckOptionVO> list, TextView textView);

    void checkPhonePermissions(int op);
}
