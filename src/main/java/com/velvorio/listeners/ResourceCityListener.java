/*
 * Signals that a resource city selection took place, with no data.
 */
package com.velvorio.listeners;

public interface ResourceCityListener {
    void onResourceCitySelect();
}
