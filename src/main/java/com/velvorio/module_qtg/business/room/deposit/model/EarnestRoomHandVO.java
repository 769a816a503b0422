/*
 * Serializable bean that holds a creator's ID, name and time together with an earnest amount, a
 * valid duration, a count and an ID; each field sits behind a plain getter and setter that neither
 * checks nor converts its value.
 */
package com.velvorio.module_qtg.business.room.deposit.model;

import java.io.Serializable;

public class EarnestRoomHandVO implements Serializable {

    /**
     * 创建人ID
     */
    private String createrId;

    /**
     * 创建人姓名
     */
    private String createrName;

    /**
     * 创建人时间
     */
    private String createrTime;

    /**
     * Boxed Double, so it stays null until set rather than defaulting to 0.
     */
    private Double earnestMoney;

    /**
     * Kept as a String, so this class enforces no unit or format for the duration.
     */
    private String earnestValidDuration;

    /**
     * Boxed Integer, so an unset count reads back as null, not 0.
     */
    private Integer handCount;

    private String handId;
    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }

    public Integer getHandCount() {
        return handCount;
    }

    public void setHandCount(Integer handCount) {
        this.handCount = handCount;
    }

    public String getHandId() {
        return handId;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

}
