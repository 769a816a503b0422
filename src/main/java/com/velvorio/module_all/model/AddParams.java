/*
 * Wraps one complete add request: an id, business and lease type codes, and separate house,
 * landlord, deposit and other-details objects. Each part is held by reference and set and read
 * through plain accessors.
 */
package com.velvorio.module_all.model;

import java.io.Serializable;

public class AddParams implements Serializable {
    private String id;
    /**
     * These are primitive ints, so a request built without setting them carries 0 for both.
     */
    private int businessType;
    private int leaseType;
    private AddHouseParams houseInfo;
    private AddLandlordInfoParams landlordInfo;
    private AddDepositInfo productInfo;
    private AddOtherParams houseOther;

    /**
     * houseOther and houseOtherDTO are two independent fields of the same type. This pair touches
     * only houseOtherDTO, so a value set through setHouseOther is not seen here, and the reverse.
     */
    public AddOtherParams getHouseOtherDTO() {
        return houseOtherDTO;
    }

    public void setHouseOtherDTO(AddOtherParams houseOtherDTO) {
        this.houseOtherDTO = houseOtherDTO;
    }

    private AddOtherParams houseOtherDTO;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(int leaseType) {
        this.leaseType = leaseType;
    }

    public AddHouseParams getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(AddHouseParams houseInfo) {
        this.houseInfo = houseInfo;
    }

    public AddLandlordInfoParams getLandlordInfo() {
        return landlordInfo;
    }

    public void setLandlordInfo(AddLandlordInfoParams landlordInfo) {
        this.landlordInfo = landlordInfo;
    }

    public AddDepositInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(AddDepositInfo productInfo) {
        this.productInfo = productInfo;
    }

    public AddOtherParams getHouseOther() {
        return houseOther;
    }

    public void setHouseOther(AddOtherParams houseOther) {
        this.houseOther = houseOther;
    }

}
