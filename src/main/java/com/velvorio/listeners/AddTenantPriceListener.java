/*
 * Three no-argument readiness callbacks, plus an endActivity callback that carries an
 * EventBusModel.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.EventBusModel;

public interface AddTenantPriceListener {
    void onTenantFfReady();
    void onTenantTyReady();
    void onTenantPlReady();
    void endActivity(EventBusModel eventBusModel);
}
