/*
 * Holds one cohabitant's identity number, identity type code, name and phone as a plain mutable
 * bean, and each getter returns its field exactly as set, with no validation or conversion. It
 * implements Serializable, and its fields are Strings and an int, so instances serialize as they
 * are.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsCohabitDTO implements Serializable {
    private String cohabitIdCard;
    private int cohabitIdType;
    private String cohabitName;
    private String cohabitPhone;

    public String getCohabitIdCard() {
        return cohabitIdCard;
    }

    public void setCohabitIdCard(String cohabitIdCard) {
        this.cohabitIdCard = cohabitIdCard;
    }

    public int getCohabitIdType() {
        return cohabitIdType;
    }

    public void setCohabitIdType(int cohabitIdType) {
        this.cohabitIdType = cohabitIdType;
    }

    public String getCohabitName() {
        return cohabitName;
    }

    public void setCohabitName(String cohabitName) {
        this.cohabitName = cohabitName;
    }

    public String getCohabitPhone() {
        return cohabitPhone;
    }

    public void setCohabitPhone(String cohabitPhone) {
        this.cohabitPhone = cohabitPhone;
    }
}
