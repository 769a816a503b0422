/*
 * Supplies the LandlordDetail through getDetail and declares notifications for deposit, property
 * and landlord readiness, plus perfectLandlord and backTofirst.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.LandlordDetail;

public interface WriteLandlordParamsListener {
    LandlordDetail getDetail();

    void onDepositeReady();

    void onPropertyReady();

    void onLandlordReady();

    void perfectLandlord();

    void backTofirst();
}
