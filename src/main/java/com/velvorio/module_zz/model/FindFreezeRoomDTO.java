/*
 * Holds the query for frozen rooms: a housing id plus business and freeze type codes, read and
 * written only through plain accessors.
 */
package com.velvorio.module_zz.model;

public class FindFreezeRoomDTO {


    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公寓id
     */
    private String housingId;
    /**
     * Both type codes are primitive ints, so a DTO whose setters were never called carries 0 for
     * each, not null.
     */
    private int  businessType;
    private int freezeType;


    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getFreezeType() {
        return freezeType;
    }

    public void setFreezeType(int freezeType) {
        this.freezeType = freezeType;
    }
}
