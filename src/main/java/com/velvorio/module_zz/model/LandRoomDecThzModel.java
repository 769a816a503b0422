/*
 * Write-only query holder with paging, a business type, a tenant id and a room id. Nothing here
 * reads the values back. An unset int remains 0 and an unset id remains null.
 */
package com.velvorio.module_zz.model;

public class LandRoomDecThzModel {
    private int pageNum;
    private int pageSize;
    private int businessType;
    private String tenantsId;
    private String roomId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setTenantsId(String tenantsId) {
        this.tenantsId = tenantsId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
