/*
 * Plain, non-serializable bundle of six values: housing, store and tenant ids, a contract type, a
 * house type and a business type. Each has a getter and a setter, with no validation.
 */
package com.velvorio.module_zz.model;

public class EleContractModel {
    private String housingId; //小区id
    private String storeId; //门店
    private String tenantsId; //租客id
    /**
     * contractType and businessType are boxed Integers, so either may be null when unset, while
     * houseType is a string rather than a number.
     */
    private Integer contractType; //合同类型
    private String houseType; //房屋类型
    private Integer businessType; //业务类型

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public Integer getContractType() {
        return contractType;
    }

    /**
     * Accepts null, which leaves the contract type unset.
     */
    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
