/*
 * Declares two per-row callbacks, choosePayTime and chooseVailTime, each given a list position and
 * its TenantsSplitIncomeVO.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantsSplitIncomeVO;

public interface TenantSpliteOrderListener {
    void choosePayTime(int position, TenantsSplitIncomeVO tenantsSplitIncomeVO);
    void chooseVailTime(int position, TenantsSplitIncomeVO tenantsSplitIncomeVO);

}
