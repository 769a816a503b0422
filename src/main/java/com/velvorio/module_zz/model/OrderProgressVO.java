/*
 * One step in an order's progress: who created it and when, remarks, a status code with its
 * display name, and a list of image strings.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class OrderProgressVO {
    private String createName;
    private String createTime;
    private String remarks;
    private String statusName;
    private int status;
    /**
     * strImg has no initializer, so it is null when no images were filled in, and callers must
     * check before iterating.
     */
    private List<String> strImg;

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getStrImg() {
        return strImg;
    }
}
