/*
 * Write-only request naming a freeze by its id and an int freezeType, together with a housing id
 * and an int businessType. Unset int codes stay 0.
 */
package com.velvorio.module_zz.model;

public class CancelFreezeDTO {
    private int businessType;
    private String freezeId;
    private int freezeType;
    private String housingId;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setFreezeId(String freezeId) {
        this.freezeId = freezeId;
    }

    public void setFreezeType(int freezeType) {
        this.freezeType = freezeType;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }
}
