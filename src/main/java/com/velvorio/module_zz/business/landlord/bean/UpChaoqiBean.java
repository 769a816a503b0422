/*
 * Paging and filter fields for the overdue list request, each with a plain getter and setter. The
 * four int fields start at 0 and storeId at null, so a field left unset reads as that default.
 */
package com.velvorio.module_zz.business.landlord.bean;

/**
 * Request body for the overdue to-do list.
 */
public class UpChaoqiBean {
    private int pageSize;
    private int pageNum;
    private int overdue;
    private int businessType;
    private String storeId;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
