/*
 * Wraps a single AccountQueryVO balance result as data, beside the fields inherited from
 * BaseModel.
 */
package com.velvorio.module_zz.model;

/**
 * @description: 通过用户自定义id去查询
 * @packagename: com.velvorio.module_zz.model
 */
public class AccountQueryVOModel extends BaseModel {
  private  AccountQueryVO data;

    public AccountQueryVO getData() {
        return data;
    }

    public void setData(AccountQueryVO data) {
        this.data = data;
    }
}
