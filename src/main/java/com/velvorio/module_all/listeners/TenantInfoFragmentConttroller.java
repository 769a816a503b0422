/*
 * Declares tenant-form operations in which card, image and user actions are addressed by an int
 * position; checkRequired, which takes the phone string, returns a boolean and every other method
 * returns nothing.
 */
package com.velvorio.module_all.listeners;

public interface TenantInfoFragmentConttroller {
    void initData();

    void setInputType();

    void initCardTypes();

    void showCardTypes(int position);

    void selectCardImage(int position);

    void scanIdCard();

    /**
     * Pairs the position with an imgPath string.
     */
    void uploadIdImg(int position, String imgPath);

    void chenkIdCardInfo(String idNum, String name);

    void selectUser(int position);

    void changeTenantType(int type);

    void showTenantPop();

    void dismissTenantPop();

    void checkPhonePermissions(int type);

    boolean checkRequired(String phone);

    void eventPostData();

    void getUserList();

    void chooseUser(int position);

    void getCustomer(String phone);

    void setTextWatcher();


}
