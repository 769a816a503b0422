/*
 * Holds the parameters of a contract check: a numeric business type and contract type, a store id,
 * a housing id and the house mode as text. The int fields default to 0, which lies outside the
 * listed business-type codes 1 to 10, so an unset businessType names no business.
 */
package com.velvorio.module_zz.model;

public class CheckContractDTO {

    /* 业务类型（1入住,2退租,3变更服务费,4房屋变更,5房东变更,6租客变更,7产权证变更,8装修交接,9特约事项交接,10特殊情况记录）*/
    private int businessType;
    /* 合同类型 */
    private int contractType;
    /* 房屋ID */
    private String storeId;
    /* 房间ID */
    private String housingId;
    /* 房源模式(1:包租 2:代租 )*/
    private String houseType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    /**
     * Per the field notes, storeId carries the house id while housingId carries the room id.
     */
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    /**
     * A String, so the mode codes 1 and 2 are held as text and compared with equals.
     */
    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
