/*
 * Passes the selected month as a string value.
 */
package com.velvorio.listeners;

public interface OnMonthSelectCallback {
    void callback(String monthValue);
}
