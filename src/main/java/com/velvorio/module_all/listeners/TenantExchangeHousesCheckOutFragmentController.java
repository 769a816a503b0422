/*
 * Declares the operations an implementing class provides for a settlement form. Each set-price
 * method takes raw string inputs and returns nothing, with the EditText or TextView that shows the
 * result as its last argument. saveData returns a CheckOutSaveModel.DataDTO and checkoutAdd
 * accepts one, so a caller can pass the first to the second. Three picker factories differ in what
 * they return: two return a TimePickerView and one an OptionsPickerView.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.CheckOutSaveModel;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;

import java.util.Date;
import java.util.List;

public interface TenantExchangeHousesCheckOutFragmentController {
    void checkoutget(int type);

    void setHjPrice(String days, String dayMoney, String monthMoney, String roomPrice, EditText actualRoomPrice);

    void setNyfPrice(String waterPeopleCount, String waterMan, String water, String waterPrice, TextView actualWaterPrice);

    void setSjPrice(String degree, String degreePrice, String base, String basePrice, TextView electraicity);

    void setCqPrice();

    void setSdfLinearLayout(int type);

    void setEditInput(EditText view);


    /**
     * Also takes the list of TenantsCheckOptionVO along with the date, day-count and money
     * strings, so the option rows are included in the same total.
     */
    void setOtherPrice(String lastPropertyDate, String nextPropertyDate, String propertyDays, String propertyMoney, List<TenantsCheckOptionVO> mTenantsCheckOptionVO, TextView actualPrice);

    CheckOutSaveModel.DataDTO saveData();

    void checkoutAdd(CheckOutSaveModel.DataDTO dataBean);

    void setCqTime();

    void setEditTextChanged();

    TextWatcher setEditTextWatcher(EditText mEditText);

    String getTime(Date date);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener);

    TimePickerView initCustomTimePickerDay(PickTimeSetListener listener);

    OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener listener);

    /**
     * Like setOtherPrice, receives the TenantsCheckOptionVO list plus the target TextView.
     */
    void setYtPrice(String back, String backMoney, List<TenantsCheckOptionVO> mTenantsCheckOptionVO, TextView actualPrice);

    void setQjTime();

    void setHjPriceOne(String note, String backMoney, EditText actualRoomPrice);

    void initDefault();

    void getdefault();

    /**
     * Returns a boxed Boolean from a price and two EditText inputs, startMeterInput and
     * endMeterInput, so null is possible.
     */
    Boolean checkDs(String price, EditText startMeterInput, EditText endMeterInput);

    void getBank(String bankCardnumber);

    void checkPhonePermissions(int type);

    void scanBankCard();
}
