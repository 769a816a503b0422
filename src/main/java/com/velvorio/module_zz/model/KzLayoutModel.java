/*
 * Holds a total and three text labels as a mutable bean with one getter and setter per field and
 * no logic; unlike the room model, it does not implement Serializable.
 */
package com.velvorio.module_zz.model;

public class KzLayoutModel {
    /**
     * Primitive int, so an unset total reads as 0 and can never be null.
     */
    private int total;
    private String botName;
    private String tipsName;
    private String tipsZbName;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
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

    public String getTipsZbName() {
        return tipsZbName;
    }

    public void setTipsZbName(String tipsZbName) {
        this.tipsZbName = tipsZbName;
    }
}
