/*
 * Wraps one SafeControlSetDTO as the data payload alongside what BaseModel provides.
 */
package com.velvorio.module_zz.model;

public class SafeControlSetDTOModel extends BaseModel {
    private SafeControlSetDTO data;

    public SafeControlSetDTO getData() {
        return data;
    }

    public void setData(SafeControlSetDTO data) {
        this.data = data;
    }
}
