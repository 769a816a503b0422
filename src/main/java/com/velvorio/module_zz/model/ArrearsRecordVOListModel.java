/*
 * Wraps a list of ArrearsRecordVO rows as a BaseModel payload; the list is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 账目记录实体
 */
public class ArrearsRecordVOListModel extends BaseModel{
    private List<ArrearsRecordVO> data;

    public List<ArrearsRecordVO> getData() {
        return data;
    }

    public void setData(List<ArrearsRecordVO> data) {
        this.data = data;
    }
}
