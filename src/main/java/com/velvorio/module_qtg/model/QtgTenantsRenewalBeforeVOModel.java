/*
 * Wraps a single QtgTenantsRenewalBeforeVO as the data of a BaseModel subclass; the accessors
 * store and return that reference unchanged.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class QtgTenantsRenewalBeforeVOModel extends BaseModel {
    private com.velvorio.module_qtg.model.QtgTenantsRenewalBeforeVO data;

    public com.velvorio.module_qtg.model.QtgTenantsRenewalBeforeVO getData() {
        return data;
    }

    public void setData(com.velvorio.module_qtg.model.QtgTenantsRenewalBeforeVO data) {
        this.data = data;
    }
}
