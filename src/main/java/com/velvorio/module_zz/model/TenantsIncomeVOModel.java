/*
 * Pairs whatever BaseModel carries with one income record in data, which stays null until set.
 */
package com.velvorio.module_zz.model;

public class TenantsIncomeVOModel extends BaseModel {
    private TenantsIncomeVO data;

    public TenantsIncomeVO getData() {
        return data;
    }

    public void setData(TenantsIncomeVO data) {
        this.data = data;
    }
}
