/*
 * Holds, for one whole-unit room, per-category counts that the field names mark as not yet
 * provided: electricity, gas and water evidence, room and tenant pictures, contracts and delivery
 * papers.
 */
package com.velvorio.module_zz.model;

/**
 * Unlike the housing detail class, this class is not Serializable.
 */
public class WholeRoomMissVO {
    /**
     * All counts are primitive ints that read 0 when never set, so 0 can mean either nothing
     * outstanding or never filled in.
     */
    private int notElectricityPicCount;//电取证
    private int notGasPicCount;//燃取证
    private int notRoomPicCount;//房源图
    private int notTenantsPicCount;//租客
    private int notWaterPicCount;//水取证
    private int notcontractCount;//合同
    private int notdeliveryCount;//交付书


    /**
     * Each getter returns its stored count as is, with no recount against any other data.
     */
    public int getNotElectricityPicCount() {
        return notElectricityPicCount;
    }

    public void setNotElectricityPicCount(int notElectricityPicCount) {
        this.notElectricityPicCount = notElectricityPicCount;
    }

    public int getNotGasPicCount() {
        return notGasPicCount;
    }

    public void setNotGasPicCount(int notGasPicCount) {
        this.notGasPicCount = notGasPicCount;
    }

    public int getNotRoomPicCount() {
        return notRoomPicCount;
    }

    public void setNotRoomPicCount(int notRoomPicCount) {
        this.notRoomPicCount = notRoomPicCount;
    }

    public int getNotTenantsPicCount() {
        return notTenantsPicCount;
    }

    public void setNotTenantsPicCount(int notTenantsPicCount) {
        this.notTenantsPicCount = notTenantsPicCount;
    }

    public int getNotWaterPicCount() {
        return notWaterPicCount;
    }

    public void setNotWaterPicCount(int notWaterPicCount) {
        this.notWaterPicCount = notWaterPicCount;
    }

    public int getNotcontractCount() {
        return notcontractCount;
    }

    public void setNotcontractCount(int notcontractCount) {
        this.notcontractCount = notcontractCount;
    }

    public int getNotdeliveryCount() {
        return notdeliveryCount;
    }

    public void setNotdeliveryCount(int notdeliveryCount) {
        this.notdeliveryCount = notdeliveryCount;
    }
}
