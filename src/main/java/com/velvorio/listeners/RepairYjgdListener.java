/*
 * Passes back a name and a phone number for a delivery result.
 */
package com.velvorio.listeners;

public interface RepairYjgdListener {
    void updateDeliverResult(String name,String phone);
}
