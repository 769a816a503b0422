/*
 * Holds a single code string that can be read but not set here.
 */
package com.velvorio.module_zz.model;

public class PayEarnestVO {
    private String code;

    public String getCode() {
        return code;
    }
}
