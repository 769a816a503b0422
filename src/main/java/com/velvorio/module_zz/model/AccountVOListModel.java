/*
 * Carries a list of AccountVO entries as data; the setter keeps the caller's list reference, and
 * it is null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * @description: 根据城市id查询该城市下所有的收款账户
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountVOListModel extends BaseModel {
    private List<AccountVO> data;

    public List<AccountVO> getData() {
        return data;
    }

    public void setData(List<AccountVO> data) {
        this.data = data;
    }
}
