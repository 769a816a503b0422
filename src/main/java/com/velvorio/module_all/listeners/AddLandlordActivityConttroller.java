/*
 * Landlord screen contract: data loading, tab and landlord switching by int code, settings lookup
 * and a boolean isOrderChanged query.
 */
package com.velvorio.module_all.listeners;

public interface AddLandlordActivityConttroller {
    void getData();
    void setTab(int code);
    void getSettings();
    void changeLandlord(int code);
    boolean isOrderChanged();
}
