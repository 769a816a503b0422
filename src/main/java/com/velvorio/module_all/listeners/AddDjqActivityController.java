/*
 * Contract of three argument-free void hooks: data setup, tab setup and vouchersAddBefore.
 */
package com.velvorio.module_all.listeners;

public interface AddDjqActivityController {
    void initData();

    void setTab();

    void vouchersAddBefore();
}
