/*
 * Declares one no-argument void operation, haveAuth, for implementers to supply.
 */
package com.velvorio.module_all.listeners;

public interface TenantJurisdictionActivityController {
    void haveAuth();
}
