/*
 * Check-out screen contract with tab setup and a boolean isSoftShow query.
 */
package com.velvorio.module_all.listeners;

public interface CheckOutTenantActivityController {
    void setTab();

    boolean isSoftShow();
}
