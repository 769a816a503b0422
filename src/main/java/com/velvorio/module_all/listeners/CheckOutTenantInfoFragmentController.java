/*
 * Tenant check-out form contract: text watching and input setup on EditTexts, int-coded layout,
 * tenant type and default choices, bank lookup by card number and card scanning, and setters for
 * several time periods. The price setters take the name, settlement, pay and check strings of one
 * fee plus a target view supplied by the caller. saveData returns a CheckOutSaveModel.DataDTO, the
 * same type checkoutAdd accepts, and checkoutget takes an int id.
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

public interface CheckOutTenantInfoFragmentController {
    void setEditTextChanged();

    TextWatcher setEditTextWatcher(EditText editText);

    void setEditInput(EditText editText);

    void setSdfLinearLayout(int code);

    void checkPhonePermissions(int code);
    void changeTenantType(int code);
    void getBank(String cardNo);
    void scanBankCard();

    void setdefault(int code);
    void getdefault();


    void setQjTime();

    void setStayTime();

    /**
     * setOtherPrice and setYtPrice also take a list of TenantsCheckOptionVO, while setNyfPrice and
     * setSjPrice take only strings and the target TextView.
     */
    void setOtherPrice( String priceName, String settleLine, String payStyle, String checkStyle, List<TenantsCheckOptionVO> list, TextView priceCard);

    void setNyfPrice(String priceName, String settleLine, String payStyle, String checkStyle, TextView priceCard);

    void setSjPrice(String priceName, String settleLine, String priceMode, TextView priceCard);

    void setYtPrice(String priceName, String priceMode, List<TenantsCheckOptionVO> list, TextView priceCard);

    void setCqTime();

    void setCqPrice();

    /**
     * Returns a boxed Boolean from a start string and two EditTexts, so null is possible besides
     * true and false.
     */
    Boolean checkDs(String beginString, EditText mHousingInventoryQj, EditText mHousingInventoryEndQj);

    /**
     * setHjPrice and setHjPriceOne target an EditText, unlike the TextView targets of the price
     * setters above.
     */
    void setHjPrice(String number, String mDptOrShr, String wetDptOrShr, String elecDptOrShr, EditText priceCard);

    void setHjPriceOne(String houseDptOrShr, String commentName, EditText priceCard);

    CheckOutSaveModel.DataDTO saveData();

    /**
     * Two TimePickerView factories and one OptionsPickerView factory, all taking a
     * PickTimeSetListener; getTime turns a Date into a string.
     */
    TimePickerView initCustomTimePicker(PickTimeSetListener listener);

    TimePickerView initCustomTimePickerDay(PickTimeSetListener listener);

    OptionsPickerView initCustomTimePickerMonth(PickTimeSetListener listener);

    String getTime(Date date);

    void checkoutget(int id);

    void checkoutAdd(CheckOutSaveModel.DataDTO s);

    /**
     * Unlike the other set methods here, setTenantDialog returns a boolean.
     */
    boolean setTenantDialog();

    void initDefault();
}
