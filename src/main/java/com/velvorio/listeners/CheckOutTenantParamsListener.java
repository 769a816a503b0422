/*
 * Two readiness callbacks for check-out data, plus one callback that ends the activity.
 */
package com.velvorio.listeners;

public interface CheckOutTenantParamsListener {
    void onCheckOutTenantVideoAndImageReady();

    void onCheckOutTenantInfoReady();

    void onEndActivity();
}
