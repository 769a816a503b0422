/*
 * Wraps a single UserDetailVO as the data field on top of BaseModel.
 */
package com.velvorio.module_zz.model;

public class UserDetailVOModel extends BaseModel {
    private UserDetailVO data;

    public UserDetailVO getData() {
        return data;
    }

    public void setData(UserDetailVO data) {
        this.data = data;
    }
}
