/*
 * Has the same six methods as TenantCheckOutSettlementActivityController, except that returnSave
 * takes a SaveSettleReturnDTO.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.SaveSettleReturnDTO;

public interface TenantSettlementActivityController {
    void clickSelectState(int index);

    void setTextWatcher();

    void returnSave(SaveSettleReturnDTO result);

    void returnBefore();


    void eventPosData();

    boolean checkRequired();

}
