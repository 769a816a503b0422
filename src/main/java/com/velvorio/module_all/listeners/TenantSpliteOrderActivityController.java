/*
 * Declares four void operations; saveSplit takes a SaveSplitIncomeDTO, and both setters take a
 * position.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.SaveSplitIncomeDTO;

public interface TenantSpliteOrderActivityController {
    void splitIncome();

    void setSplitModel(int position);

    void setSplitCount(int position);

    void saveSplit(SaveSplitIncomeDTO splitIncome);

}
