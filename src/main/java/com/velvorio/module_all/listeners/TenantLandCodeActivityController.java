/*
 * Declares one no-argument void operation, payEarnest, for implementers to supply.
 */
package com.velvorio.module_all.listeners;

public interface TenantLandCodeActivityController {
    void payEarnest();
}
