/*
 * Serializable description of one extra cost: its name, amount, method, business type and a dicId
 * reference.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class OtherCostsDTO implements Serializable {
    private String costName;
    /**
     * costMoney is a String, so the amount is neither parsed nor range-checked here, and any
     * numeric conversion must handle blank or non-numeric text.
     */
    private String costMoney;
    private String costMethod;
    /**
     * businessType is a boxed Integer and is null until set.
     */
    private Integer businessType;
    private String dicId;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getCostMethod() {
        return costMethod;
    }

    public void setCostMethod(String costMethod) {
        this.costMethod = costMethod;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }
}
