/*
 * Wraps a list of CompanyNoticeVO items as the data of a BaseModel subclass, returned exactly as
 * stored.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CompanyNoticeListModel extends BaseModel {
    private List<CompanyNoticeVO> data;

    public List<CompanyNoticeVO> getData() {
        return data;
    }

    public void setData(List<CompanyNoticeVO> data) {
        this.data = data;
    }
}
