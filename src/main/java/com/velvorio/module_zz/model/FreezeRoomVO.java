/*
 * Holds a freeze record for display, with the same fields as FreezeRoomDTO plus the creator's
 * name, and can convert itself into a FreezeRoomDTO. The accessors only store and return values;
 * getFreezeRoomDTO is the one method with logic.
 */
package com.velvorio.module_zz.model;

public class FreezeRoomVO {
    private static final long serialVersionUID = 1L;


    private  String freezeId; //流水
    private  String createTime; //创建时间
    private  String createrName; //创建人名称
    private  String createrId; //创建人ID
    private  String housingId; //房源ID
    private  String freezeCause; //冻结原因

    private  int businessType; //业务字典id 册别
    // 房源 1403 126
    // 房间 1603 127
    // 集团 0901 86


    private  int freezeFunctionOne; //冻结功能 签约
    // 1201-0 未冻结
    // 1201-1 冻结


    private  int freezeFunctionTwo; // 冻结功能 解约
    // 1201-0 未冻结
    // 1201-1 冻结

    private  int freezeType; //冻结类型  1 临时冻结    2  正常冻结 (永久冻结没有end time , 临时冻结需要结束时间)



    public String getFreezeId() {
        return freezeId;
    }

    public void setFreezeId(String freezeId) {
        this.freezeId = freezeId;
    }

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

    /**
     * createrName exists only here and is not carried over by getFreezeRoomDTO.
     */
    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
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
     * The int fields start at 0, and when never set that 0 is copied into the DTO unchanged.
     */
    public int getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(int freezeType) {
        this.freezeType = freezeType;
    }

    /**
     * Builds a new FreezeRoomDTO on each call and copies the nine shared fields one by one,
     * leaving out createrName. The copied values are Strings and ints, so later setter calls on
     * this object do not change a DTO already returned. A field added to both classes needs its
     * own line here, or the DTO keeps null or 0 for it.
     */
    public FreezeRoomDTO getFreezeRoomDTO() {
        FreezeRoomDTO dto = new FreezeRoomDTO();
        dto.setBusinessType(this.businessType);
        dto.setCreateTime(this.createTime);
        dto.setCreaterId(this.createrId);
        dto.setFreezeCause(this.freezeCause);
        dto.setFreezeFunctionOne(this.freezeFunctionOne);
        dto.setFreezeFunctionTwo(this.freezeFunctionTwo);
        dto.setFreezeId(this.freezeId);
        dto.setFreezeType(this.freezeType);
        dto.setHousingId(this.housingId);

        return dto;
    }
}
