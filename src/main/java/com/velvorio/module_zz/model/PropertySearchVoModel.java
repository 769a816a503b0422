/*
 * Extends BaseModel with a single PropertySearchVO payload that stays null until it is set.
 */
package com.velvorio.module_zz.model;

public class PropertySearchVoModel extends BaseModel {
    private PropertySearchVO data;

    public PropertySearchVO getData() {
        return data;
    }

    public void setData(PropertySearchVO data) {
        this.data = data;
    }
}
