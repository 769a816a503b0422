/*
 * Plain holder for one earnest record's id, amount and valid duration, all kept as Strings with no
 * validation or conversion.
 */
package com.velvorio.module_zz.model;

public class HandEarnestModel {
    private String earnestId;  // 诚意滤清ID
    /**
     * The amount is text and must be parsed before arithmetic; compared as text, "100" sorts
     * before "20".
     */
    private String earnestMoney;  // 诚意滤清费用
    private String earnestValidDuration;  // 诚意滤清有效时长

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(String earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getEarnestValidDuration() {
        return earnestValidDuration;
    }

    public void setEarnestValidDuration(String earnestValidDuration) {
        this.earnestValidDuration = earnestValidDuration;
    }
}
