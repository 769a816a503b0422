/*
 * Declares six void operations; addReceipt takes an int type and five strings: id, url, path, time
 * and remarks.
 */
package com.velvorio.module_all.listeners;

public interface TenantDepositReceiptOneActivityController {
    void setWebSettings();
    void sendSign(int type);

    void getDefaultTemplate();

    void addReceipt(int type, String id, String url, String path, String time, String remarks);

    void getReceiptDetail();

    void selListTemplate();

}
