/*
 * Carries a company ID, an earnest ID and an integer type as plain get/set fields. No value is
 * checked, so nulls pass through unchanged to whatever serialises it.
 */
package com.velvorio.module_zz.business.room.deposit.model;

public class EarnestPayConfirmDTO {
    private String companyId;
    private String earnestId;
    private Integer type;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
