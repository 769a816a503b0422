/*
 * Mutable holder of a double total and two labels, botName and tipsName, each with a getter and a
 * setter.
 */
package com.velvorio.module_zz.model;

public class BossYyLayoutModel {
    /**
     * An unset total reads 0.0, and as a double it cannot represent every decimal amount exactly.
     */
    private double total;
    private String botName;
    private String tipsName;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getBotName() {
        return botName;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }
}
