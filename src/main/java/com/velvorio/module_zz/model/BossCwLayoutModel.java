/*
 * Read-only form of the total, tipsName and botName trio. With no setters, nothing in this class
 * changes its values.
 */
package com.velvorio.module_zz.model;

public class BossCwLayoutModel {
    private double total;
    private String tipsName;
    private String botName;

    public double getTotal() {
        return total;
    }

    public String getTipsName() {
        return tipsName;
    }

    public String getBotName() {
        return botName;
    }
}
