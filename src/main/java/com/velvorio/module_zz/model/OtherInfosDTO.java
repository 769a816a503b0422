/*
 * Serializable extra-info entry linking a dictionary item, by id and name, to a value, along with
 * a type and a business type.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class OtherInfosDTO implements Serializable {
    private String dicName;
    private String infoValue;
    /**
     * type is an Integer with only a getter, so it may be null. businessType has only a setter and
     * is 0 until set.
     */
    private Integer type;
    private int businessType;
    private String dicId;

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }

    public Integer getType() {
        return type;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }
}
