/*
 * Mutable trio of a double total and two labels, tipsName and botName. It has the same fields as
 * BossCwLayoutModel and BossYyLayoutModel, but here every field has a setter.
 */
package com.velvorio.module_zz.model;

public class BossCwJwyLayoutModel {
    /**
     * As a double, the total can carry binary rounding; for example, 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double total;
    private String tipsName;
    private String botName;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    public String getBotName() {
        return botName;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }
}
