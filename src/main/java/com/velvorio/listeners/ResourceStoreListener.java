/*
 * Signals that a resource store selection took place, with no data.
 */
package com.velvorio.listeners;

public interface ResourceStoreListener {
    void onResourceStoreSelect();
}
