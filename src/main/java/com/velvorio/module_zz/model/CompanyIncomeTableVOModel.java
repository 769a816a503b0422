/*
 * Wraps a list of CompanyIncomeTableVO rows as the data of a BaseModel subclass; the list is null
 * until setData runs.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CompanyIncomeTableVOModel extends BaseModel {
    private List<CompanyIncomeTableVO> data;

    public List<CompanyIncomeTableVO> getData() {
        return data;
    }

    public void setData(List<CompanyIncomeTableVO> data) {
        this.data = data;
    }
}
