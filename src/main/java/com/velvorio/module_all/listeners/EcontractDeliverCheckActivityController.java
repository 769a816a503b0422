/*
 * Delivery check screen interface: view lookup, int-typed SMS sending, button text, a QR dialog
 * for a URL string, fetching and showing delivery data, recycler setup, a send dialog, deletion,
 * signing and mailing to an email string.
 */
package com.velvorio.module_all.listeners;

public interface EcontractDeliverCheckActivityController {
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
