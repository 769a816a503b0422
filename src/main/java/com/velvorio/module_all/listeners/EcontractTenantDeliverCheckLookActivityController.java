/*
 * Delivery preview interface: web view setup, a send dialog, mailing to an email string, a preview
 * and sending mail with a string code.
 */
package com.velvorio.module_all.listeners;

public interface EcontractTenantDeliverCheckLookActivityController {
    void setWebSettings();
    void showSendDialog();
    void sendDeliverToMail(String email);
    void previewDelivery();
    void sendMail(String code);
}
