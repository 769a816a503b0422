/*
 * Mutable code and name pair. The no-argument constructor leaves both fields null until the
 * setters fill them. The two-argument constructor sets both at once.
 */
package com.velvorio.module_zz.model;

public class ListLandlordButton {
    private String code;
    private String name;

    public ListLandlordButton() {
    }

    public ListLandlordButton(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
