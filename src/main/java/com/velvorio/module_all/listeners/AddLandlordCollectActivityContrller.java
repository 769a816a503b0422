/*
 * Argument-free steps for filling and committing a landlord collection form, plus a return to the
 * add-landlord screen keyed by an int type.
 */
package com.velvorio.module_all.listeners;

public interface AddLandlordCollectActivityContrller {
    void findViews();
    void getAddValues();
    void getVacancyValues();
    void setInfo();
    void commitData();
    void backToAddLandlordActivity(int type);
}
