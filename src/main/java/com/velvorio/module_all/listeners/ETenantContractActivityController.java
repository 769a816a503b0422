/*
 * Tenant contract screen interface: getContract takes a template id, a property id string, a
 * tenant id and customer name, mobile and email. The rest cover SMS sending, list loading, commit,
 * a tenant QR fetch, web view setup, a delete result handler taking an int, and a preview.
 */
package com.velvorio.module_all.listeners;

public interface ETenantContractActivityController {
    void findViews();
    void getContract(int templetId,String propertyId,int tenantsId,String customer_name,String customer_mobile,String customer_email);
    void sendSignSms();
    void sendDownloadSms();
    void getContractList();
    void commit();
    void getTenantsQR();
    void setWebSettings();
    void setWebChromeClient();
    void deleteContractResult(int reslut);
    void previewContract();
}
