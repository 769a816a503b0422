/*
 * Pairs whatever BaseModel holds with a list of HistoryRenovationDTO records in data, which stays
 * null until setData is called.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class HistoryRenovationDTOModel extends BaseModel {

    private List<HistoryRenovationDTO> data;

    public List<HistoryRenovationDTO> getData() {
        return data;
    }

    public void setData(List<HistoryRenovationDTO> data) {
        this.data = data;
    }
}
