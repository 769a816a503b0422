/*
 * Same tab, pre-add and isSoftShow members as the tenant screen contract, without changetenants.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantDepositActivityConttroller {
    void setTab();
    void addBefore();
    boolean isSoftShow();
}
