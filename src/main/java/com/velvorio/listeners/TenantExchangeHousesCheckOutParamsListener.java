/*
 * Declares three signals: tenant info ready, video and image ready, and end with a
 * TenantExchangeHousesModel.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.TenantExchangeHousesModel;

public interface TenantExchangeHousesCheckOutParamsListener {
    void onCheckOutTenantInfoReady();

    void onCheckOutTenantVideoAndImageReady();

    void onEndActivity(TenantExchangeHousesModel tenantModel);
}
