/*
 * Read-only detail of one repair order. It covers ids, the tenant phone, store and source, creator
 * and registration time, the repairman, the business type, service way and ascription names, and
 * the expected date and time window. It also covers remarks, image and video lists, the current
 * status with who set it and when, rejection remarks, the receiver, progress steps, delivery
 * status with money and images, and nested visit and appraise records. With no setters or
 * constructor, its private fields are filled only by reflection.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RepairDetailOrderVO {
    private String repairId;
    private String picUrl;
    private String tenantPhone;
    private String storeName;
    private String sourceName;
    private String createName;
    private String registrantTime;
    private String repairmanName;
    private String businessTypeName;
    private String serviceWayName;
    private String ascriptionName;
    /**
     * source, status and deliverStatus are ints, so they read 0 when unset, while sourceName,
     * statusName and the other name strings read null.
     */
    private int source;
    private String expectDate;
    private String expectStartTime;
    private String expectEndTime;
    private String remarks;
    /**
     * imgs, video and deliverImgs are string lists that stay null when not filled, so loops over
     * them need a null check.
     */
    private List<String> imgs;
    private List<String> video;
    private int status;
    private String statusName;
    private String statusUserName;
    private String statusTime;
    private String rejectRemarks;
    private String receiveName;
    private String receiverTime;
    /**
     * progress holds OrderProgressVO steps, each with its own status code, name and image list, in
     * whatever order the list was filled.
     */
    private List<OrderProgressVO> progress;
    private int deliverStatus;
    /**
     * tenantMoney and partsMoney are strings, so adding them up requires parsing first.
     */
    private String tenantMoney;
    private String partsMoney;
    private List<String> deliverImgs;
    /**
     * visit and appraise are single nested objects, each null when absent.
     */
    private RepairOrderVisitVO visit;
    private RepairAppraiseVO appraise;
    private String receiveId;

    public String getRepairId() {
        return repairId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getRegistrantTime() {
        return registrantTime;
    }

    public String getRepairmanName() {
        return repairmanName;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getServiceWayName() {
        return serviceWayName;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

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

    public String getRemarks() {
        return remarks;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getVideo() {
        return video;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusUserName() {
        return statusUserName;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getRejectRemarks() {
        return rejectRemarks;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiverTime() {
        return receiverTime;
    }

    public List<OrderProgressVO> getProgress() {
        return progress;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public String getTenantMoney() {
        return tenantMoney;
    }

    public String getPartsMoney() {
        return partsMoney;
    }

    public List<String> getDeliverImgs() {
        return deliverImgs;
    }

    public RepairOrderVisitVO getVisit() {
        return visit;
    }

    public RepairAppraiseVO getAppraise() {
        return appraise;
    }

    public String getReceiveId() {
        return receiveId;
    }
}
