/*
 * Pairs what BaseModel carries with a single TenantsVO, held in data.
 */
package com.velvorio.module_zz.model;

public class TenantsVOModel extends BaseModel {

    private TenantsVO data;

    public TenantsVO getData() {
        return data;
    }

    public void setData(TenantsVO data) {
        this.data = data;
    }
}
