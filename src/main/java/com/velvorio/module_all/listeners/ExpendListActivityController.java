/*
 * List screen interface with view lookup and view pager setup.
 */
package com.velvorio.module_all.listeners;

public interface ExpendListActivityController {
    void findViews();
    void setViewPager();
}
