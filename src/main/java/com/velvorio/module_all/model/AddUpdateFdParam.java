/*
 * Gathers an add-or-update request: id, clueId, house, landlord, deposit and other parts, lease
 * type and business type. initData sets the four parts in one call. Before storing the landlord
 * part, it copies the property images from the house part into it.
 */
package com.velvorio.module_all.model;

public class AddUpdateFdParam {
    private String id;
    private String clueId;
    private AddHouseParams houseInfo;
    private AddLandlordInfoParams landlordInfo;
    private AddDepositInfo productInfo;
    private AddOtherParams houseOther;
    private String leaseType;
    private String businessType;

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * id, clueId, leaseType and businessType are left as they were, and only the four parts are
     * replaced. pInfo and otherParams may be null, but houseInfo and landlordInfo may not.
     */
    public void initData(AddHouseParams houseInfo, AddLandlordInfoParams landlordInfo, AddDepositInfo pInfo, AddOtherParams otherParams) {
        setHouseInfo(houseInfo);
        // A null landlordInfo or houseInfo throws NullPointerException here. Because setHouseInfo
        // has already run, houseInfo is then replaced while the other parts are not.
        landlordInfo.setPropertyImgList(houseInfo.getPropertyImgList());
        setLandlordInfo(landlordInfo);
        setProductInfo(pInfo);
        setHouseOther(otherParams);
    }
}
