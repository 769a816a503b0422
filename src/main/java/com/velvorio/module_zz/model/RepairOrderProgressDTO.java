/*
 * Collects a repair order's progress update through setters only: the order id, a list of image
 * strings, a status code, partsMoney and tenantMoney held as text, and remarks. It has no getters,
 * so plain Java code cannot read the values back.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RepairOrderProgressDTO {
    private String orderId;
    private List<String> imgs;
    private int status;
    private String partsMoney;
    private String tenantMoney;
    private String remarks;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPartsMoney(String partsMoney) {
        this.partsMoney = partsMoney;
    }

    public void setTenantMoney(String tenantMoney) {
        this.tenantMoney = tenantMoney;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
