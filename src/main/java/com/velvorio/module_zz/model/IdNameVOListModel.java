/*
 * Adds to BaseModel a single data field holding a list of IdNameVO entries, with plain accessors.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IdNameVOListModel  extends BaseModel {
    private List<IdNameVO> data;

    public List<IdNameVO> getData() {
        return data;
    }

    public void setData(List<IdNameVO> data) {
        this.data = data;
    }
}
