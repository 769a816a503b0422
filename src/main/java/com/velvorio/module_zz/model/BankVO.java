/*
 * Read-only bank record made up of account, phone, id, posCode, posTitle, bank name and store id,
 * each with a getter only. Because all are strings, leading zeros in account or phone are kept.
 */
package com.velvorio.module_zz.model;

public class BankVO {
    private String account;
    private String phone;
    private String id;
    private String posCode;
    private String posTitle;
    private String bankName;
    private String storeId;

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosTitle() {
        return posTitle;
    }

    public String getBankName() {
        return bankName;
    }

    public String getStoreId() {
        return storeId;
    }
}
