/*
 * Lets a fragment ask its host for the work mode and soft keyboard state. The host can also be
 * told when landlord, property or deposit data is ready, or told to go back.
 */
package com.velvorio.listeners;

public interface LandlordParamsListener {
    int getWorkMode();

    void backTofirst();

    void onLandlordReady();

    void onPropertyReady();

    void onDepositeReady();

    boolean isSoftShow();

}
