/*
 * Read-only view of one repair order. It holds the repairman id, tenant name and phone, remarks,
 * and registration and expected dates. It also holds an ascription code with its display name,
 * image and video lists, a status code, rejection remarks, the name of the user who set the
 * status, and the repair id.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class EditorRepairOrderVO {
    private String repairmanId;
    private String tenantPhone;
    private String tenantName;
    private String remarks;
    private String registrantTime;
    private String expectDate;
    private String ascriptionName;
    /**
     * Primitive code paired with ascriptionName; an absent code reads as 0.
     */
    private int ascription;
    /**
     * Both media lists stay null unless assigned, so check them before iterating.
     */
    private List<String> imgs;
    private List<String> video;
    private int status;
    private String rejectRemarks;
    private String statusUserName;
    private String repairId;

    public String getRepairmanId() {
        return repairmanId;
    }

    public String getTenantPhone() {
        return tenantPhone;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRegistrantTime() {
        return registrantTime;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

    public int getAscription() {
        return ascription;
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

    public String getRejectRemarks() {
        return rejectRemarks;
    }

    public String getStatusUserName() {
        return statusUserName;
    }

    public String getRepairId() {
        return repairId;
    }
}
