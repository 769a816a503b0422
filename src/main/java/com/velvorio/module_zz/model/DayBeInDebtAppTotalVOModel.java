/*
 * Extends BaseModel with one data field holding a DayBeInDebtAppTotalVO; getData returns null
 * until setData is called.
 */
package com.velvorio.module_zz.model;

public class DayBeInDebtAppTotalVOModel extends BaseModel{


    private DayBeInDebtAppTotalVO data;

    public DayBeInDebtAppTotalVO getData() {
        return data;
    }

    public void setData(DayBeInDebtAppTotalVO data) {
        this.data = data;
    }


}
