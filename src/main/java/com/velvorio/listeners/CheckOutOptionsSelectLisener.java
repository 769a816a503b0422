/*
 * select receives a TenantsCheckOptionVO, and isSelected answers whether that option is currently
 * chosen.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantsCheckOptionVO;

public interface CheckOutOptionsSelectLisener {
    void select(TenantsCheckOptionVO option);

    boolean isSelected(TenantsCheckOptionVO option);
}
