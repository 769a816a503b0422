/*
 * Delivery settings screen contract: view lookup, tab setup and data loading.
 */
package com.velvorio.module_all.listeners;

public interface DeliverSettingActivityController {
    void findViews();
    void setTab();
    void getData();
}
