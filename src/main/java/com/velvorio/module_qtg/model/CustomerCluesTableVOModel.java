/*
 * Wraps a list of lead table rows as data on top of the base model; the list is stored and
 * returned as given.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class CustomerCluesTableVOModel extends BaseModel {

    private List<CustomerCluesTableVO> data;

    public List<CustomerCluesTableVO> getData() {
        return data;
    }

    public void setData(List<CustomerCluesTableVO> data) {
        this.data = data;
    }
}
