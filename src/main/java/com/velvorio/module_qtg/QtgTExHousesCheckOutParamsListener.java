/*
 * Declares three callbacks for a check-out flow: tenant info ready, tenant video and images ready,
 * and end with an exchange-houses model.
 */
package com.velvorio.module_qtg;

import com.velvorio.module_qtg.model.QtgTenantExchangeHousesModel;

public interface QtgTExHousesCheckOutParamsListener {
    void onCheckOutTenantInfoReady();

    void onCheckOutTenantVideoAndImageReady();

    void onEndActivity(QtgTenantExchangeHousesModel exchangeHousesModel);
}
