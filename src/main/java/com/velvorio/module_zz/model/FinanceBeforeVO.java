/*
 * Holds a serializable set of int on/off switches plus a url and a path, each read and written
 * through plain accessors with no range checks. Every flag is 0 until set, which the notes treat
 * as off. A setter accepts any int, so values other than 0 and 1 pass through unchanged.
 * FinanceBeforeVOModel carries one instance as its data.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

/**
 * 收款人信息
 */

public class FinanceBeforeVO implements Serializable {

    /**
     * A fixed stream version keeps serialized instances readable after recompiles.
     */
    private static final long serialVersionUID = 1L;

    private int isFullRedDel;//是否满减红包 0否 1是
    private int isPmg;//整月转账 0否 1是
    private int isGas;//燃气费转账 0否 1是
    private int isElectric;//电费转账 0否 1是
    private int isWater;//水费转账 0否 1是
    /**
     * isTime has no note on its values; like the other flags, it starts at 0.
     */
    private int isTime;
    private int isOnLine;//是否线上 0否 1是
    private int isExamine;//是否审核 0否 1是

    private int isOpen;//0表示未开启 1表示已开启

    /**
     * url and path are stored exactly as given; nothing here joins them or checks them.
     */
    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }

    public int getIsWater() {
        return isWater;
    }

    public void setIsWater(int isWater) {
        this.isWater = isWater;
    }

    public int getIsElectric() {
        return isElectric;
    }

    public void setIsElectric(int isElectric) {
        this.isElectric = isElectric;
    }

    public int getIsGas() {
        return isGas;
    }

    public void setIsGas(int isGas) {
        this.isGas = isGas;
    }

    public int getIsPmg() {
        return isPmg;
    }

    public void setIsPmg(int isPmg) {
        this.isPmg = isPmg;
    }

    public int getIsFullRedDel() {
        return isFullRedDel;
    }

    public void setIsFullRedDel(int isFullRedDel) {
        this.isFullRedDel = isFullRedDel;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }


}
