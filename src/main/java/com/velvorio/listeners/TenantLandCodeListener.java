/*
 * Declares one callback, setSend, that receives a single String value.
 */
package com.velvorio.listeners;

public interface TenantLandCodeListener {
    void setSend(String sT);
}
