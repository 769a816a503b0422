/*
 * Two setup steps: find the views, then show the data.
 */
package com.velvorio.listeners;

public interface LandlordDetailFragmentController {
    void findViews();
    void showData();
}
