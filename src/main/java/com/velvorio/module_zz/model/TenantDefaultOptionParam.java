/*
 * Parameter bundle fixed at construction; its private fields have no getters, so only reflection,
 * such as a JSON serializer, can read them.
 */
package com.velvorio.module_zz.model;

public class TenantDefaultOptionParam {
    private int type;
    private int businessType;
    private String dicId;

    public TenantDefaultOptionParam(int type, int businessType, String dicId) {
        this.type = type;
        this.businessType = businessType;
        this.dicId = dicId;
    }
}
