/*
 * Assembles one add-tenant request from ids, an earnest-rent flag and five parts: tenant info,
 * lease info, other info, house info and landlord info. Each part is held by reference and is only
 * stored or returned, never checked.
 */
package com.velvorio.module_all.model;

public class AddTenantParam {
    private String tenantsId;
    private String roomId;
    private String houseId;
    /**
     * A primitive int, so it reads 0 until setIsEarnestRent is called.
     */
    private int isEarnestRent;
    private AddTenantInfo tenantsInfo;
    private AddTenantLease tenantsLeaseInfo;
    private AddTenantOther tenantsOtherInfo;
    /**
     * houseInfoDTO and landlordInfo are null until set, and no method here fills them.
     */
    private AddHouseParams houseInfoDTO;
    private AddLandlordInfoParams landlordInfo;

    public AddHouseParams getHouseInfoDTO() {
        return houseInfoDTO;
    }

    public void setHouseInfoDTO(AddHouseParams houseInfoDTO) {
        this.houseInfoDTO = houseInfoDTO;
    }

    public AddLandlordInfoParams getLandlordInfo() {
        return landlordInfo;
    }

    public void setLandlordInfo(AddLandlordInfoParams landlordInfo) {
        this.landlordInfo = landlordInfo;
    }

    public String getTenantsId() {
        return tenantsId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getIsEarnestRent() {
        return isEarnestRent;
    }

    public void setIsEarnestRent(int isEarnestRent) {
        this.isEarnestRent = isEarnestRent;
    }

    /**
     * The accessors say tenantInfo, tenantLeaseInfo and tenantOtherInfo, while the fields are
     * tenantsInfo, tenantsLeaseInfo and tenantsOtherInfo. The bean-property names and field names
     * for these three therefore differ.
     */
    public AddTenantInfo getTenantInfo() {
        return tenantsInfo;
    }

    public void setTenantInfo(AddTenantInfo tenantsInfo) {
        this.tenantsInfo = tenantsInfo;
    }

    public AddTenantLease getTenantLeaseInfo() {
        return tenantsLeaseInfo;
    }

    public void setTenantLeaseInfo(AddTenantLease tenantsLeaseInfo) {
        this.tenantsLeaseInfo = tenantsLeaseInfo;
    }

    public AddTenantOther getTenantOtherInfo() {
        return tenantsOtherInfo;
    }

    public void setTenantOtherInfo(AddTenantOther tenantsOtherInfo) {
        this.tenantsOtherInfo = tenantsOtherInfo;
    }
}
