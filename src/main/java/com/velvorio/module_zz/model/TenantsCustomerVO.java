/*
 * Read-only customer identity: name, idCard text, idType code and phone. With no setters, each
 * keeps its default (null, or 0 for idType) unless filled reflectively.
 */
package com.velvorio.module_zz.model;

public class TenantsCustomerVO {
    private String tenantsName;
    private String idCard;
    private int idType;
    private String phone;

    public String getTenantsName() {
        return tenantsName;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIdType() {
        return idType;
    }

    public String getPhone() {
        return phone;
    }
}
