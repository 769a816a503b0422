/*
 * Holds one repair order with its schedule, people, property and room, and several integer status
 * codes. Most fields are read-only. Only status, receiverId, deliverStatus, visitStatus and
 * statusName can change after creation, so a caller can update an order's state in place without
 * rebuilding it.
 */
package com.velvorio.module_zz.model;

public class RepairOrderVO {
    /**
     * Integer codes such as this one are primitives, so a missing value reads as 0 and cannot be
     * told apart from a real code of 0.
     */
    private int source;
    private String expectDate;
    private String expectStartTime;
    private String expectEndTime;
    private String registrantTime;
    private String repairmanName;
    private String remarks;
    private int businessType;
    private String propertyName;
    private String roomNumber;
    private int status;
    private String receiverId;
    private int deliverStatus;
    private int visitStatus;
    private String repairId;
    /**
     * statusName can be written but has no getter, so a label set here is not read back through
     * this class.
     */
    private String statusName;
    private int abroadLockType;
    private String tenantId;
    private String housingId;
    private String roomId;
    private int ascription;
    private String registranName;

    public int getSource() {
        return source;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public String getExpectStartTime() {
        return expectStartTime;
    }

    public String getExpectEndTime() {
        return expectEndTime;
    }

    public String getRegistrantTime() {
        return registrantTime;
    }

    public String getRepairmanName() {
        return repairmanName;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status, receiver and the deliver and visit codes are the only order state with setters, so
     * one list item can be updated after an action.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public int getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        this.visitStatus = visitStatus;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getAbroadLockType() {
        return abroadLockType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getAscription() {
        return ascription;
    }

    public String getRegistranName() {
        return registranName;
    }
}
