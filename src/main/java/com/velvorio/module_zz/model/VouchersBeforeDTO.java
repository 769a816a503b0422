/*
 * Query parameters for a vouchers request: housing, tenant, company and room ids plus two boxed
 * Integer codes. Any field can be left null, and nothing here requires one.
 */
package com.velvorio.module_zz.model;

public class VouchersBeforeDTO {
    private String housingId;
    private String tenantsId;
    private String companyId;
    /**
     * Boxed Integers, so null means not given; unboxing to int without a check throws
     * NullPointerException.
     */
    private Integer vouchersType;
    private Integer businessType;
    private String roomId;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public Integer getVouchersType() {
        return vouchersType;
    }

    public void setVouchersType(Integer vouchersType) {
        this.vouchersType = vouchersType;
    }
}
