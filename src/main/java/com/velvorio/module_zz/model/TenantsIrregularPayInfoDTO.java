/*
 * Serializable request payload for an irregular payment: payDate, payMethod and payNumber codes,
 * and a validity window held as start and end text. It has setters and no getters, so its values
 * can only be read back through serialization or reflection.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsIrregularPayInfoDTO implements Serializable {
    private String payDate;
    private int payMethod;
    private int payNumber;
    private String validStartDate;
    private String validEndDate;

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayNumber(int payNumber) {
        this.payNumber = payNumber;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }
}
