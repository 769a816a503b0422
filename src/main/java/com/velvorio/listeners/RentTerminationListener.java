/*
 * Confirms an action and passes an int count.
 */
package com.velvorio.listeners;

public interface RentTerminationListener {
    void onConfirm(int count);
}
