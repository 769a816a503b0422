/*
 * Declares what a settlement controller must provide: fee and time setters that take amounts as
 * raw Strings and write into a passed EditText or TextView, three factories returning bigkoo
 * pickerview views tied to a PickTimeSetListener, and a save path built on SaveSettleDTO.DataDTO.
 * An interface cannot fix call order, so when initDefault, the watchers and beforeSettle run is up
 * to the implementation.
 */
package com.velvorio.module_all.listeners;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.SaveSettleDTO;
import com.velvorio.module_zz.model.TenantsCheckOptionVO;

import java.util.Date;
import java.util.List;

public interface TenantSubleaseSettlementFragmentController {
    void setCqPrice();

    void setCqTime();

    /**
     * Amounts arrive as Strings, so parsing and the handling of empty or non-numeric text belong
     * to the implementation; the given EditText is the target for the result.
     */
    void setHjPriceOne(String price, String fee, EditText editText);

    void setHjPrice( String HouseType, String owePrice, String OrderType, String price, EditText editText);

    void setNyfPrice( String startTime,  String  DownSetting,String TenantPrice,String DepositPrice,  TextView textView);


    void setSjPrice(  String EWLastOrderTime, String  CheckOutPrice,String EndWaterReading,  TextView textView);

    void setQjTime();

    //设置其他费用
    void setOtherPrice(  String OtherTenantPrice, String OtherOwnerPrice, String OtherEndDate,String OtherPriceName, String currencySymbol, List<TenantsCheckOptionVO> list, TextView textView);

    void getBank(String id);

    void checkoutget(int checkType);

    /**
     * Returns the picker view to the caller; the listener is the only callback the signature
     * provides.
     */
    TimePickerView initCustomTimePickerDay(PickTimeSetListener pickTimeSetListener);

    OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener pickTimeSetListener);

    TimePickerView initCustomTimePicker(PickTimeSetListener pickTimeSetListener);

    void addSettle(SaveSettleDTO.DataDTO settlement);

    /**
     * saveData yields the same DataDTO type that addSettle takes, so the two can be chained to
     * build and then submit a settlement.
     */
    SaveSettleDTO.DataDTO saveData();

    void scanBankCard();

    void setSdfLinearLayout(int i);

    void initDefault();

    /**
     * Returns a boxed Boolean, so unboxing a null result in an if test throws
     * NullPointerException.
     */
    Boolean checkDs(String ydsDate, EditText dsendInput, EditText dstartInput);

    String getTime(Date date);

    void beforeSettle();

    void setEditTextChanged(); // 设置EditText内容改变监听器
    TextWatcher setEditTextWatcher(final EditText editText); // 设置EditText内容改变监听器
    void setEditInput(EditText editText); // 设置EditText输入框
    void setYtPrice( String OtherTenantPrice, String OtherOwnerPrice,List<TenantsCheckOptionVO> list, TextView textView);


    void checkPhonePermissions(int op);
}
