/*
 * Read-only pair of a creator name and a creation time string.
 */
package com.velvorio.module_zz.model;

public class ApprovalNotPassAllVO {
    private String createrName;
    private String createTime;

    public String getCreaterName() {
        return createrName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
