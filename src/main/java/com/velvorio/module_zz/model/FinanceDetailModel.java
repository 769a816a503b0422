/*
 * Extends BaseModel with one FinanceDetail under data, which stays null until assigned.
 */
package com.velvorio.module_zz.model;

public class FinanceDetailModel extends BaseModel {

    private FinanceDetail data;

    public FinanceDetail getData() {
        return data;
    }

    public void setData(FinanceDetail data) {
        this.data = data;
    }

}
