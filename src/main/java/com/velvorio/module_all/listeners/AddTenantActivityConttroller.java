/*
 * Tenant screen contract with tab setup, a pre-add step, a tenant change step and a boolean
 * isSoftShow query.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantActivityConttroller {
    void setTab();
    void addBefore();
    void changetenants();
    boolean isSoftShow();
}
