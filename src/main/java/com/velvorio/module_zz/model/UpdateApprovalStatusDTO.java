/*
 * Write-only request body for changing an approval's state. It holds approvalStatus and type as
 * text, status and isNext as ints, and id, storeId, time, user and rejectRemark as strings. With
 * no getters, its fields can be read only through serialization or reflection. Any int field left
 * unset stays 0, and any string left unset stays null.
 */
package com.velvorio.module_zz.model;

public class UpdateApprovalStatusDTO {
    private String approvalStatus;
    private String id;
    private int isNext;
    private String rejectRemark;
    private int status;
    private String storeId;
    private String time;
    private String type;
    private String user;

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNext(int isNext) {
        this.isNext = isNext;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
