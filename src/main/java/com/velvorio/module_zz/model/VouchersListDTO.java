/*
 * Write-only paged query for vouchers, with businessType, housingId, roomId and tenantsId as
 * filters and pageNum and pageSize for paging. There are no getters; unset strings stay null and
 * unset ints stay 0.
 */
package com.velvorio.module_zz.model;

public class VouchersListDTO {
    private int businessType;
    private int pageNum;
    private int pageSize;
    private String housingId;
    private String roomId;
    private String tenantsId;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }
}
