/*
 * Carries a list of AllStoreVO items as its data, in addition to BaseModel's members.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AllStoreVOListModel extends BaseModel {
    private List<AllStoreVO> data;

    public List<AllStoreVO> getData() {
        return data;
    }

    public void setData(List<AllStoreVO> data) {
        this.data = data;
    }
}
