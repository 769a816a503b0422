/*
 * Holds a message string and an address string, both read-only and null until assigned.
 */
package com.velvorio.module_zz.model;

public class SearBean {
    private String msg;
    private String address;

    public String getMsg() {
        return msg;
    }

    public String getAddress() {
        return address;
    }
}
