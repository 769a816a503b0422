/*
 * Wraps a list of CompanyPositionVO items as the data of a BaseModel subclass, null until setData
 * runs.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CompanyPositionVOListModel extends BaseModel {
    private List<CompanyPositionVO> data;

    public List<CompanyPositionVO> getData() {
        return data;
    }


    public void setData(List<CompanyPositionVO> data) {
        this.data = data;
    }
}
