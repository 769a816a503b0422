/*
 * Read-only summary of a finance entry: its id, creation time, cause name and amount, all strings
 * that stay null unless set by reflection.
 */
package com.velvorio.module_zz.model;

public class FinanceRepeatDTO {
    private String createTime;
    private String causeName;
    private String money;
    private String financeId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCauseName() {
        return causeName;
    }

    public String getMoney() {
        return money;
    }

    public String getFinanceId() {
        return financeId;
    }
}
