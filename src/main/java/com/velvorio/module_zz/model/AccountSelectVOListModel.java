/*
 * Carries a list of AccountSelectVO entries as data; the list is stored by reference and is null
 * until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @description: 收款账户下拉列表
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountSelectVOListModel extends BaseModel {
    private List<AccountSelectVO> data;

    public List<AccountSelectVO> getData() {
        return data;
    }

    public void setData(List<AccountSelectVO> data) {
        this.data = data;
    }
}
