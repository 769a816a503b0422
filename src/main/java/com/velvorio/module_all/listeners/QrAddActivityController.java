/*
 * Declares two no-argument void operations, findViews and setCode, for an implementing class.
 */
package com.velvorio.module_all.listeners;

public interface QrAddActivityController {
    void findViews();
    void setCode();
}
