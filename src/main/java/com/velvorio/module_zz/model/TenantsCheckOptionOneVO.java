/*
 * Holds one cost option row with name, dicId, amount and integer flags. Only notCancel and show
 * can change after creation; the other six fields have no setter, so they keep their defaults
 * unless filled reflectively.
 */
package com.velvorio.module_zz.model;

public class TenantsCheckOptionOneVO {
    private String costName;
    private int notCancel;
    private boolean show;
    private String dicId;
    private int businessType;
    /**
     * The amount is kept as text, so it must be parsed before any arithmetic, and parsing null or
     * non-numeric text throws.
     */
    private String costMoney;
    private int isDeposit;
    private int costType;

    public String getCostName() {
        return costName;
    }

    public int getNotCancel() {
        return notCancel;
    }

    public void setNotCancel(int notCancel) {
        this.notCancel = notCancel;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getDicId() {
        return dicId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public int getCostType() {
        return costType;
    }
}
