/*
 * Extends BaseModel with a list of FinanceItemVO entries under data, which stays null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 收入列表
 */

public class FinanceItemVOListModel extends BaseModel {

    private List<FinanceItemVO> data;

    public List<FinanceItemVO> getData() {
        return data;
    }

    public void setData(List<FinanceItemVO> data) {
        this.data = data;
    }
}
