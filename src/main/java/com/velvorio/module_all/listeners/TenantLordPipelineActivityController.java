/*
 * Declares the operations an implementing class provides. getTime maps a Date to a String,
 * initCustomTimePicker returns a TimePickerView, checkRequired returns a boolean, and
 * updateExpendStatus takes an UpdateBillStatusDTO; the other methods return nothing.
 */
package com.velvorio.module_all.listeners;

import com.bigkoo.pickerview.view.TimePickerView;
import com.velvorio.listeners.PickTimeSetListener;
import com.velvorio.module_zz.model.UpdateBillStatusDTO;

import java.util.Date;

public interface TenantLordPipelineActivityController {
    void clickSelectYw(int index);

    void clickSelectReason(int index);

    void clickSelectPay(int index);

    void showPayTypeSelect();

    void editorPostFinance();

    boolean checkRequired();

    void initData();

    void getTwoLeaveDic();

    String getTime(Date date);

    /**
     * Carries an int type with a key and a value string.
     */
    void uploadIdImg(int type, String key, String value);

    TimePickerView initCustomTimePicker(PickTimeSetListener listener );

    void updateExpendStatus(UpdateBillStatusDTO updateBillStatusDTO);
}
