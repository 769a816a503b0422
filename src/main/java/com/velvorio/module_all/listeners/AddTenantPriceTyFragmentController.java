/*
 * Fragment contract: boolean required check, data setup, deposit choice by position and a pricing
 * add step.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantPriceTyFragmentController {
    boolean checkRequired();

    void initData();

    void clickSelectDeposit(int position);

    void addPricing();
}
