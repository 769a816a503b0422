/*
 * Declares one no-argument void operation, setTab, for implementers to supply.
 */
package com.velvorio.module_all.listeners;

public interface TenantSubleaseSettlementActivityController {
    void setTab();
}
