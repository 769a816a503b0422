/*
 * Declares six operations; returnSave receives a SaveCheckOutReturnDTO, checkRequired returns a
 * boolean, and the other four take an int or nothing and return nothing.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.SaveCheckOutReturnDTO;

public interface TenantCheckOutSettlementActivityController {
    void clickSelectState(int index);

    void setTextWatcher();

    void returnSave(SaveCheckOutReturnDTO result);

    void returnBefore();

    void eventPosData();

    boolean checkRequired();

}
