/*
 * Extends BaseModel with a data list of PositionUserVO, stored and returned by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PositionUserVOListModer extends BaseModel {
    private List<PositionUserVO> data;

    public List<PositionUserVO> getData() {
        return data;
    }

    public void setData(List<PositionUserVO> data) {
        this.data = data;
    }
}
