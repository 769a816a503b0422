/*
 * Wraps a single CompanyUseVO as the data of a BaseModel subclass.
 */
package com.velvorio.module_zz.model;

public class CompanyUseVOModel extends BaseModel {
    private CompanyUseVO data;

    public CompanyUseVO getData() {
        return data;
    }

    public void setData(CompanyUseVO data) {
        this.data = data;
    }
}
