/*
 * Declares a tenant-info form controller covering data setup, ID scanning and image upload, user
 * lookup and selection, card-type choice, field watchers, a tenant popup with separate show and
 * dismiss calls, and posting through eventPostData.
 */
package com.velvorio.module_all.listeners;

public interface WriteTenantInfoFragmentConttroller {

    void initData();
    void initGrayData();
    void scanIdCard();
    void uploadIdImg(int type, String path);
    void getUserList();
    void eventPostData();
    boolean checkRequired(String string);
    void setInputType();
    void chenkIdCardInfo(String number, String type);
    void selectUser(int user);
    void chooseUser(int i);
    void changeTenantType(int change);
    void selectCardImage(int position);
    void checkPhonePermissions(int op);
    void setTextWatcher();
    void dismissTenantPop();
    void initCardTypes();
    void showCardTypes(int position);
    void getCustomer(String content);
    void showTenantPop();

}
