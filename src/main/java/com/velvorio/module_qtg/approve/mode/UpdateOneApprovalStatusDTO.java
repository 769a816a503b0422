/*
 * Carries a request that sets the approval status of one record, identified by id and type, with
 * the firstStatus value and firstRejectRemark text.
 */
package com.velvorio.module_qtg.approve.mode;

public class UpdateOneApprovalStatusDTO {


    private String firstRejectRemark;
    /**
     * A primitive int, so an unset status is 0 rather than null, unlike the wrapper fields of the
     * other records.
     */
    private int firstStatus;
    private String id;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFirstRejectRemark() {
        return firstRejectRemark;
    }

    public void setFirstRejectRemark(String firstRejectRemark) {
        this.firstRejectRemark = firstRejectRemark;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
