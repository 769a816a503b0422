/*
 * Carries an address id and an mp number, both strings, set together by the single constructor.
 * The setters can replace either one later.
 */
package com.velvorio.module_all.event;

/**
 * 维修搜索结束
 */
public class RepairSearchEndEvent {
    private String addrId;
    private String mpNumber;

    public RepairSearchEndEvent(String addrId, String mpNumber) {
        this.addrId = addrId;
        this.mpNumber = mpNumber;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getMpNumber() {
        return mpNumber;
    }

    public void setMpNumber(String mpNumber) {
        this.mpNumber = mpNumber;
    }
}
