/*
 * Response wrapper extending BaseModel whose data is a list of OperateVacancyReatYearTotalVO
 * entries; the list is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 运营分析-空置-空置率接口
 */

public class OperateVacancyReatYearTotalVOModel extends BaseModel {

    private List<OperateVacancyReatYearTotalVO> data;

    public List<OperateVacancyReatYearTotalVO> getData() {
        return data;
    }

    public void setData(List<OperateVacancyReatYearTotalVO> data) {
        this.data = data;
    }

}
