/*
 * Wraps a list of FlowAnalysisStoreVO in data. The field stays null until setData is called.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FlowAnalysisStoreVOListModel extends BaseModel{
    private List<FlowAnalysisStoreVO> data;

    public List<FlowAnalysisStoreVO> getData() {
        return data;
    }

    public void setData(List<FlowAnalysisStoreVO> data) {
        this.data = data;
    }
}
