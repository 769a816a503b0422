/*
 * Holds a single earnestId string and nothing else; it stays null until setEarnestId is called.
 */
package com.velvorio.module_zz.model;

public class QueryEarnestReceiptDTO {

    private String earnestId;

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }
}
