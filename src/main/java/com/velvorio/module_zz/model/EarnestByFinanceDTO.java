/*
 * Serializable pair of an earnest id and an amount; the amount is a boxed Double, so it is null
 * until set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class EarnestByFinanceDTO  implements Serializable {
    private String earnestId;
    private Double earnestMoney;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public Double getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(Double earnestMoney) {
        this.earnestMoney = earnestMoney;
    }
}
