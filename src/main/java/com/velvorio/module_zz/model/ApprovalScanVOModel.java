/*
 * Wraps a list of ApprovalScanVO rows as a BaseModel payload; the list is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 成员启用禁用实体
 */
public class ApprovalScanVOModel extends BaseModel{

    private List<ApprovalScanVO> data;

    public List<ApprovalScanVO> getData() {
        return data;
    }

    public void setData(List<ApprovalScanVO> data) {
        this.data = data;
    }
}
