/*
 * Carries a voucher's face value and its vid as a Serializable pair; faceValue is a boxed Double,
 * so it stays null when never set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class VouchersByFinanceDTO implements Serializable {
    private Double faceValue;
    private String vid;

    public Double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(Double faceValue) {
        this.faceValue = faceValue;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
