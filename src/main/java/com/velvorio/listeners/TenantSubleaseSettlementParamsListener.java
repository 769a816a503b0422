/*
 * Declares three parameterless notifications: onJsInfoReady, onZzzpInfoReady and onEndActivity.
 */
package com.velvorio.listeners;

public interface TenantSubleaseSettlementParamsListener {
    void onJsInfoReady();
    void onZzzpInfoReady();
    void onEndActivity();


}
