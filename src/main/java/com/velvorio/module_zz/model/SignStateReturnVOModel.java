package com.velvorio.module_zz.model;

/**
 * Places a SignStateReturnVO as the data payload of a BaseModel; data stays null until set.
 */
public class SignStateReturnVOModel extends BaseModel {
    private SignStateReturnVO data;

    public SignStateReturnVO getData() {
        return data;
    }

    public void setData(SignStateReturnVO data) {
        this.data = data;
    }
}
