/*
 * Pricing screen contract with tab setup and an argument-free pricing fetch.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantPriceActivityController {
    void setTab();

    void getPricing();
}
