/*
 * Wraps one BankVO as the data payload of a BaseModel response.
 */
package com.velvorio.module_zz.model;

/**
 * 银行卡实体
 */
public class BankVOModel extends BaseModel {
    private BankVO data;

    public BankVO getData() {
        return data;
    }

    public void setData(BankVO data) {
        this.data = data;
    }
}
