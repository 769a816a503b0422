/*
 * Fragment contract with a boolean required check, data setup and a pricing add step.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantPriceFfFragmentController {
    boolean checkRequired();

    void initData();
    void addPricing();
}
