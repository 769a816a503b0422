/*
 * Two no-argument void methods, findViews and setFrame.
 */
package com.velvorio.module_all.listeners;

public interface LandlordXuyueRecordsActivityController {
    void findViews();
    void setFrame();
}
