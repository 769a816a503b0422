/*
 * Four no-argument void methods for view lookup, list setup, loading and display.
 */
package com.velvorio.module_all.listeners;

public interface LandlordXuyueDetailActivityController {
    void findViews();
    void setRecycler();
    void getData();
    void showData();
}
