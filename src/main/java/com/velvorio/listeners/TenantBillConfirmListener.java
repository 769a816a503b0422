/*
 * Passes a confirmation result string for a tenant bill.
 */
package com.velvorio.listeners;

public interface TenantBillConfirmListener {
    void confirm(String result);
}
