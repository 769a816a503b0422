/*
 * Write-only payload for examining a repair order: ascription and repair type codes, a status,
 * image and video lists, the repair and repairman ids, and a remark.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ExamineRepairOrderDTO {
    private int ascription;
    /**
     * Boxed, unlike the other codes, so leaving it unset keeps null rather than 0, and a writer of
     * the object can tell the two apart.
     */
    private Integer status;
    private int repairType;
    private List<String> imgs;
    private List<String> video;
    private String repairId;
    private String repairmanId;
    private String remark;

    public void setAscription(int ascription) {
        this.ascription = ascription;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public void setRepairmanId(String repairmanId) {
        this.repairmanId = repairmanId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
