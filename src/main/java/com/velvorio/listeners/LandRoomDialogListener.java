/*
 * Passes a number of days for an earnest-rent decision.
 */
package com.velvorio.listeners;

public interface LandRoomDialogListener {
    void onIsEarnestRent(int days);
}
