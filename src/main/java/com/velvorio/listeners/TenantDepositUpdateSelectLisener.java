/*
 * Pairs a select callback for a TenantChildOption with an isSelected query for one option.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

public interface TenantDepositUpdateSelectLisener {
    void select(TenantChildOption childOption);

    boolean isSelected(TenantChildOption childOption);
}
