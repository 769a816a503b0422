/*
 * select receives a TenantChildOption, and isSelected answers whether a given option is currently
 * chosen.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantChildOption;

public interface AddTenantDepositSelectLisener {
    void select(TenantChildOption option);
    boolean isSelected(TenantChildOption option);
}
