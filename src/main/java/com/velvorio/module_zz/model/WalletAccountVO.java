/*
 * Read-only account entry: title, bankNumber, payId and an isCheck int flag that reads 0 when
 * absent.
 */
package com.velvorio.module_zz.model;

public class WalletAccountVO {
    private String title;
    private String bankNumber;
    private String payId;
    private int isCheck;

    public String getTitle() {
        return title;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getPayId() {
        return payId;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
