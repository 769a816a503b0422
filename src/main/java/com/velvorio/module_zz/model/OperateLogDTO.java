/*
 * Write-only request object for querying operation logs. It filters by business type, housing id,
 * room id, lock type, a start and end time and a type string, and it pages by page number and
 * size.
 */
package com.velvorio.module_zz.model;

public class OperateLogDTO {
    private int businessType;
    private String housingId;
    /**
     * pageNo and pageSize are ints that stay 0 if never set, so an unset request asks for page 0
     * with size 0.
     */
    private int pageNo;
    private int pageSize;
    private String roomId;
    private int lockType;
    private String opStartTime;
    private String opEndTime;
    private String type;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public void setOpStartTime(String opStartTime) {
        this.opStartTime = opStartTime;
    }

    public void setOpEndTime(String opEndTime) {
        this.opEndTime = opEndTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
