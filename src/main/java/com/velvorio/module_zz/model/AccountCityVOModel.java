/*
 * Holds one AccountCityVO as its data payload, on top of whatever BaseModel contributes; data
 * stays null until set.
 */
package com.velvorio.module_zz.model;

/**
 * @description: 根据城市id查询收款账户信息
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountCityVOModel extends BaseModel {
    private AccountCityVO data;

    public AccountCityVO getData() {
        return data;
    }

    public void setData(AccountCityVO data) {
        this.data = data;
    }
}
