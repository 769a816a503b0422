/*
 * Declares a select callback and an isSelected query, both taking a single ChildOption.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.ChildOption;

public interface TenantRenewalSelectLisener {
    void select(ChildOption childOption);

    boolean isSelected(ChildOption childOption);
}
