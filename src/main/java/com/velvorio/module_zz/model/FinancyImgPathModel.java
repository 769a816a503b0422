/*
 * Wraps one FinancyImgPath payload in the data field, on top of whatever BaseModel holds.
 */
package com.velvorio.module_zz.model;

public class FinancyImgPathModel extends BaseModel {
    private FinancyImgPath data;

    public FinancyImgPath getData() {
        return data;
    }

    public void setData(FinancyImgPath data) {
        this.data = data;
    }
}
