/*
 * Contract screen interface: fetching a contract by id, email, type, name and phone, SMS sending,
 * list and single-contract loading, commit, web view setup and deletion by id.
 */
package com.velvorio.module_all.listeners;

public interface EContractActivityController {
    void findViews();
    void getContract(int id,String email,int type,String name,String phone);
    void sendSignSms(int id);
    void sendDownloadSms();
    void getContractList();
    void commit();
    void getContractById();
    void setWebSettings();
    void setWebChromeClient();
    void deleteContract(int id);

}
