/*
 * Holds three independent values behind plain accessors: an int totoal and the strings botName and
 * tipsName. totoal reads 0 and the strings read null until they are set.
 */
package com.velvorio.module_zz.model;

public class ZhuZiModel {

    private int  totoal;

    public int getTotoal() {
        return totoal;
    }

    public void setTotoal(int totoal) {
        this.totoal = totoal;
    }

    public String getBotName() {
        return botName;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }

    private String botName;

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    private String tipsName;
}
