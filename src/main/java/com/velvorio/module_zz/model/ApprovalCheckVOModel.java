/*
 * Wraps one approval-check result as the data payload of a BaseModel response.
 */
package com.velvorio.module_zz.model;

/**
 * 审批检查结果实体
 */
public class ApprovalCheckVOModel extends BaseModel{
    private ApprovalCheckVO data;

    public ApprovalCheckVO getData() {
        return data;
    }

    public void setData(ApprovalCheckVO data) {
        this.data = data;
    }
}
