/*
 * Deposit info form contract: text watchers, card-type setup and choice by position, input types,
 * a tenant popup with show and dismiss, int-coded pay-type and tenant-type choices,
 * phone-permission and customer lookup by phone, ID card scanning and a check by name and number,
 * and a final data post.
 */
package com.velvorio.module_all.listeners;

public interface AddTenantDepositInfoFragmentConttroller {
    void setTextWatcher();

    void initCardTypes();

    void showCardTypes(int position);

    void setInputType();

    void setIsLook(int code);

    void showTenantPop();

    void dismissTenantPop();

    void clickSelectPayType(int code);

    void changeTenantType(int code);

    void checkPhonePermissions(int code);

    void getCustomer(String phone);

    void scanIdCard();

    void chenkIdCardInfo(String name, String idCardNo);

    void showPayTypeSelect();

    void clickSelectPay(int code);

    void changePayType(int code);

    /**
     * Takes one string and returns a boolean, so each field value is tested on its own.
     */
    boolean checkRequired(String s);

    void eventPostData();
}
