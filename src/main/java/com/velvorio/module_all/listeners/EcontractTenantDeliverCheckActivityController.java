/*
 * Declares the same eleven methods with the same signatures as
 * EcontractDeliverCheckActivityController, but as a separate type, so implementing one does not
 * satisfy the other.
 */
package com.velvorio.module_all.listeners;

public interface EcontractTenantDeliverCheckActivityController {
    void findViews();
    void sendSignSms(int type);
    void setButtonText();
    void showQrCodeDialog(String url);
    void getDeliverData();
    void showDeliverData();
    void setRecycler();
    void showSendDialog();
    void deleteDeliver();
    void toSign();
    void sendDeliverToMail(String email);
}
