/*
 * Wraps a single VacancyTotalVO as the data field on top of BaseModel.
 */
package com.velvorio.module_zz.model;

public class VacancyTotalVOModel extends BaseModel {
    private VacancyTotalVO data;

    public VacancyTotalVO getData() {
        return data;
    }

    public void setData(VacancyTotalVO data) {
        this.data = data;
    }
}
