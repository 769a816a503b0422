/*
 * Adds a single TenantsBeforeVO data field, with a plain getter and setter, to BaseModel.
 */
package com.velvorio.module_all.model;

import com.velvorio.module_zz.model.BaseModel;

public class TenantsBeforeVOModel extends BaseModel {

    private TenantsBeforeVO data;

    public TenantsBeforeVO getData() {
        return data;
    }

    public void setData(TenantsBeforeVO data) {
        this.data = data;
    }
}
