/*
 * Read-only log entry: a numeric type, creation time, creator name and a remark.
 */
package com.velvorio.module_zz.model;

public class OperateLogVO {
    private int type;
    private String createTime;
    private String createrName;
    private String remark;

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public String getRemark() {
        return remark;
    }
}
