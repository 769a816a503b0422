/*
 * Wraps one AccountVO as its data payload, next to the fields inherited from BaseModel.
 */
package com.velvorio.module_zz.model;

/**
 * @description: 通过支付中台账户id查询账号信息
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountVOModel extends BaseModel {
    private AccountVO data;

    public AccountVO getData() {
        return data;
    }

    public void setData(AccountVO data) {
        this.data = data;
    }
}
