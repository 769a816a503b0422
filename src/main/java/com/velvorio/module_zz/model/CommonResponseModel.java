/*
 * Adds one read-only string data field to a BaseModel reply.
 */
package com.velvorio.module_zz.model;

public class CommonResponseModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
