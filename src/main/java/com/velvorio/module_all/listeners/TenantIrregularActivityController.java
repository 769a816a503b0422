/*
 * Declares three operations; getTime is the only one that returns a value, a String from a Date.
 */
package com.velvorio.module_all.listeners;

import java.util.Date;

public interface TenantIrregularActivityController {
    void showInfo(String s, String type);

    void showPayTypeSelect();

    String getTime(Date date);
}
