/*
 * Response wrapper extending BaseModel that carries a list of OperateVacancyYearTotalVO entries as
 * its data field.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class OperateVacancyYearTotalVOModel extends BaseModel{


    private List<OperateVacancyYearTotalVO> data;

    public List<OperateVacancyYearTotalVO> getData() {
        return data;
    }

    public void setData(List<OperateVacancyYearTotalVO> data) {
        this.data = data;
    }

}
