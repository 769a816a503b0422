/*
 * Holds one freeze record as nine fields with plain getters and setters. Five are strings, for the
 * ids, creation time and cause. Four are int codes, for business type, the sign and cancel freeze
 * switches, and the freeze type. Nothing here validates or links the values;
 * FreezeRoomVO.getFreezeRoomDTO creates one and fills every field from the view object.
 */
package com.velvorio.module_zz.model;

public class FreezeRoomDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 冻结ID
     */
    private String freezeId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 创建人ID
     */
    private String createrId;

    /**
     * 房源ID
     */
    private String housingId;

    /**
     * 冻结原因
     */
    private String freezeCause;

    /**
     * 业务字典id 册别
     * 房源 1403 126
     * 房间 1603 127
     * 集团 0901 86
     */
    private int businessType;

    /**
     * 冻结功能
     * 签约
     * 1201-0 未冻结
     * 1201-1 冻结
     */
    private int freezeFunctionOne;

    /**
     * 冻结功能
     *  解约
     * 1201-0 未冻结
     * 1201-1 冻结
     */
    private int freezeFunctionTwo;

    /**
     * 冻结类型  1 临时冻结    2  正常冻结
     * 永久冻结没有end time , 临时冻结需要结束时间
     */
    private int freezeType;

    public String getFreezeId() {
        return freezeId;
    }

    public void setFreezeId(String freezeId) {
        this.freezeId = freezeId;
    }

    /**
     * createTime is text and is never parsed here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getFreezeCause() {
        return freezeCause;
    }

    public void setFreezeCause(String freezeCause) {
        this.freezeCause = freezeCause;
    }

    /**
     * The String fields are null until set, but the int fields default to 0. A record whose
     * business type was never set therefore cannot be told apart from one set to 0.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getFreezeFunctionOne() {
        return freezeFunctionOne;
    }

    public void setFreezeFunctionOne(int freezeFunctionOne) {
        this.freezeFunctionOne = freezeFunctionOne;
    }

    public int getFreezeFunctionTwo() {
        return freezeFunctionTwo;
    }

    public void setFreezeFunctionTwo(int freezeFunctionTwo) {
        this.freezeFunctionTwo = freezeFunctionTwo;
    }

    /**
     * The value is stored as given; nothing limits it to 1 or 2.
     */
    public int getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(int freezeType) {
        this.freezeType = freezeType;
    }
}
