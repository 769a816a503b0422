/*
 * List screen interface with view lookup and frame setup.
 */
package com.velvorio.module_all.listeners;

public interface EcontractListActivityController {
    void findViews();
    void setFrame();
}
