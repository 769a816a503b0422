/*
 * Serializable name-and-amount pair in which dicName labels the entry and infoValue holds its
 * number, which defaults to 0.0 until it is set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class EarnestOtherDepositVO implements Serializable {
    private String dicName;
    private double infoValue;

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public double getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(double infoValue) {
        this.infoValue = infoValue;
    }
}
