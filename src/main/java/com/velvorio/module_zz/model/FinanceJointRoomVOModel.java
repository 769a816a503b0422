/*
 * Extends BaseModel with a list of FinanceJointRoomVO entries under data; the list is stored by
 * reference and is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 当前可查询的拼租口金
 */

public class FinanceJointRoomVOModel extends BaseModel {

    private List<FinanceJointRoomVO> data;

    public List<FinanceJointRoomVO> getData() {
        return data;
    }

    public void setData(List<FinanceJointRoomVO> data) {
        this.data = data;
    }
}
