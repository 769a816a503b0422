/*
 * Contract with a single argument-free view lookup step.
 */
package com.velvorio.module_all.listeners;

public interface ChangeOrderDetailActivityController {
    void findViews();
}
