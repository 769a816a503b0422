/*
 * Carries one scan result as a message plus an int flag that reads 0 when never set.
 */
package com.velvorio.module_zz.model;

/**
 * 启用禁用实体
 */
public class ApprovalScanVO {
    private String checkMsg;
    private int isNormal;

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public int getIsNormal() {
        return isNormal;
    }
    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }
}
