/*
 * Readiness callbacks for the tenant info, deposit and other sections, plus a boolean isSoftShow
 * query.
 */
package com.velvorio.listeners;

public interface AddTenantParamsListener {
    void onTenantInfoReady();
    void onTenantDepositeInfoReady();
    void oTenantOtherInfoReady();
    boolean isSoftShow();
}
