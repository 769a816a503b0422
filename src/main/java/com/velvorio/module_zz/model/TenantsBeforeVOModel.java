/*
 * Response wrapper adding one TenantsBeforeVO, held as data, to whatever BaseModel carries.
 */
package com.velvorio.module_zz.model;

public class TenantsBeforeVOModel extends BaseModel {
    private TenantsBeforeVO data;

    public TenantsBeforeVO getData() {
        return data;
    }

    public void setData(TenantsBeforeVO data) {
        this.data = data;
    }
}
