/*
 * Extends BaseModel with one PerformanceStatisticsVO payload, null until setData is called.
 */
package com.velvorio.module_zz.model;

public class PerformanceStatisticsVOModel extends BaseModel {

    private PerformanceStatisticsVO data;

    public PerformanceStatisticsVO getData() {
        return data;
    }

    public void setData(PerformanceStatisticsVO data) {
        this.data = data;
    }


}
