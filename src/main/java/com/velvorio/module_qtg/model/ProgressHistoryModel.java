/*
 * Extends BaseModel with a list of ProgressHistoryDTO entries in data, which is null until setData
 * is called.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class ProgressHistoryModel extends BaseModel {

    private List<ProgressHistoryDTO> data;

    public List<ProgressHistoryDTO> getData() {
        return data;
    }

    public void setData(List<ProgressHistoryDTO> data) {
        this.data = data;
    }
}
