/*
 * A news category as a code and display name, read-only.
 */
package com.velvorio.module_zz.model;

public class NewsType {
    private String code;
    private String name;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
