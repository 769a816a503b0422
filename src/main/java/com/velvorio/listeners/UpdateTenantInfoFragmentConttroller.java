/*
 * Declares the operations a tenant-information screen controller exposes: data setup and posting,
 * ID card scan, card image choice and upload, customer lookup by phone, card and tenant types,
 * user list and pop-up handling, required-field and ID checks, and phone permissions.
 */
package com.velvorio.listeners;

public interface UpdateTenantInfoFragmentConttroller {
    void initData();

    void eventPostData();


    void scanIdCard();


    void setInputType();

    void setTextWatcher();


    void selectCardImage(int pos);

    void uploadIdImg(int code, String id);

    void getCustomer(String phone);


    void showCardTypes(int code);


    void initCardTypes();


    void changeTenantType(int code);


    void getUserList();


    void selectUser(int pos);

    void showTenantPop();

    void dismissTenantPop();

    void chooseUser(int customerPosition);

    void chenkIdCardInfo(String customerName, String customerIdNo);


    boolean checkRequired(String idNo);

    void checkPhonePermissions(int code);
}
