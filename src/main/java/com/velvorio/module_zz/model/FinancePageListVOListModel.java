/*
 * Extends BaseModel with a list of FinancePageListVO entries in data; the list is kept by
 * reference and may be null.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FinancePageListVOListModel extends BaseModel {

    private List<FinancePageListVO> data;

    public List<FinancePageListVO> getData() {
        return data;
    }

    public void setData(List<FinancePageListVO> data) {
        this.data = data;
    }
}
