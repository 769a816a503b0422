/*
 * Lets a caller select a TenantChildOption and ask whether a given option is currently selected.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

public interface TenantDepositSelectLisener {
    void select(TenantChildOption childOption);

    boolean isSelected(TenantChildOption childOption);
}
