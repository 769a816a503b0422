package com.velvorio.module_zz.model;

public class OperateLogVO {
    private String type;
    private String createTime;
    private String createrName;
    private String remark;

    public String getType() {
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
