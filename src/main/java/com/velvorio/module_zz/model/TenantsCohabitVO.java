/*
 * Carries the same cohabitant fields as TenantsCohabitDTO plus a cohabitId string, as a mutable
 * Serializable bean whose accessors pass values through unchanged.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsCohabitVO implements Serializable {
    private String cohabitId;
    private String cohabitIdCard;
    /**
     * This is a primitive int, so an instance whose type was never set reads 0 rather than null,
     * and code cannot tell an unset type from a stored 0.
     */
    private int cohabitIdType;
    private String cohabitName;
    private String cohabitPhone;

    public String getCohabitId() {
        return cohabitId;
    }

    public void setCohabitId(String cohabitId) {
        this.cohabitId = cohabitId;
    }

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
