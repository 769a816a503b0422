/*
 * Response wrapper extending BaseModel that carries a single LoginUserBaseInfoVO as its data
 * payload.
 */
package com.velvorio.module_zz.model;

public class LoginUserModel extends BaseModel {
    private LoginUserBaseInfoVO data;

    public LoginUserBaseInfoVO getData() {
        return data;
    }

    public void setData(LoginUserBaseInfoVO data) {
        this.data = data;
    }
}
