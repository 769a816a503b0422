/*
 * Wraps a list of RenovationBatchVO as the data of a BaseModel subclass, storing and returning the
 * list reference as given.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class RenovationBatchVOModel extends BaseModel {
    private List<RenovationBatchVO> data;

    public List<RenovationBatchVO> getData() {
        return data;
    }

    public void setData(List<RenovationBatchVO> data) {
        this.data = data;
    }
}
