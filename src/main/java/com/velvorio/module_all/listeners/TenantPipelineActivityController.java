/*
 * Declares the operations an implementing class provides. Three methods each accept a different
 * result DTO: SaveSettleReturnDTO, ReturnArrearsDTO and SaveCheckOutReturnDTO. updateIncomePay and
 * earnestPay each take a request DTO. getTime maps a Date to a String, initCustomTimePicker
 * returns a TimePickerView and checkRequired a boolean; every other method returns nothing.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.EarnestPayDTO;
import com.velvorio.module_zz.model.IncomeUpdateStatusDTO;
import com.velvorio.module_zz.model.ReturnArrearsDTO;
import com.velvorio.module_zz.model.SaveCheckOutReturnDTO;
import com.velvorio.module_zz.model.SaveSettleReturnDTO;

import java.util.Date;

public interface TenantPipelineActivityController {
    void initData();

    void getTwoLeaveDic();

    /**
     * Takes the same SaveSettleReturnDTO as returnSave in TenantSettlementActivityController.
     */
    void returnSave(SaveSettleReturnDTO result);

    void returnArrears(ReturnArrearsDTO result);

    void returnSaveCheckOut(SaveCheckOutReturnDTO result);

    void clickSelectYw(int index);

    void clickSelectReason(int index);

    void clickSelectPay(int index);

    void showPayTypeSelect();

    void editorFinance();

    void editorPostFinance();

    boolean checkRequired();

    String getTime(Date date);

    void uploadIdImg(int type, String key, String value);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    void updateIncomePay(IncomeUpdateStatusDTO updateBillStatusDTO);

    void earnestPay(EarnestPayDTO earnestPayDTO);
}
