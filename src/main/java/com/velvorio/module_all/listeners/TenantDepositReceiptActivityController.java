/*
 * Declares four no-argument void operations for an implementing class.
 */
package com.velvorio.module_all.listeners;

public interface TenantDepositReceiptActivityController {
    void setWebSettings();

    void getDownLoadUrl();

    void sendPreview();

    void setShareDialog();
}
