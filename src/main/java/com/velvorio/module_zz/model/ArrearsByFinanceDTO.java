/*
 * Carries an arrear id, its type and a returned amount. All three are boxed, so any of them can be
 * null when the caller leaves it out.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 提交财务类型实体
 */
public class ArrearsByFinanceDTO  implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
     * change alters it.
     */
    private Integer arrearType;
    private String arrearsId;
    private Double returnMoney;

    public Integer getArrearType() {
        return arrearType;
    }

    public void setArrearType(Integer arrearType) {
        this.arrearType = arrearType;
    }

    public String getArrearsId() {
        return arrearsId;
    }

    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public Double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(Double returnMoney) {
        this.returnMoney = returnMoney;
    }
}
