/*
 * Wraps a single CompanyNoticeVO as the data of a BaseModel subclass.
 */
package com.velvorio.module_zz.model;

public class CompanyNoticeModel extends BaseModel {
    private CompanyNoticeVO data;

    public CompanyNoticeVO getData() {
        return data;
    }

    public void setData(CompanyNoticeVO data) {
        this.data = data;
    }
}
