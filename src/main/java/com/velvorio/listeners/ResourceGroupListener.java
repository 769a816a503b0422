/*
 * Signals that a resource group selection took place, with no data.
 */
package com.velvorio.listeners;

public interface ResourceGroupListener {
    void onResourceGroupSelect();
}
