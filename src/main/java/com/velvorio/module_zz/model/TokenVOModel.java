/*
 * Pairs what BaseModel carries with a single TokenVO, held in data.
 */
package com.velvorio.module_zz.model;

public class TokenVOModel extends BaseModel {

    private TokenVO data;

    public TokenVO getData() {
        return data;
    }

    public void setData(TokenVO data) {
        this.data = data;
    }
}
