/*
 * Wraps a single string as the data payload of a BaseModel.
 */
package com.velvorio.module_zz.model;

public class StringModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
