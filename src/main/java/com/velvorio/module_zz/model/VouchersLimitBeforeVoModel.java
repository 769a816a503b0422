/*
 * Adds a single VouchersLimitBeforeVO as data to what it inherits from BaseModel; data is null
 * until set.
 */
package com.velvorio.module_zz.model;

public class VouchersLimitBeforeVoModel extends BaseModel {
    private VouchersLimitBeforeVO data;

    public VouchersLimitBeforeVO getData() {
        return data;
    }

    public void setData(VouchersLimitBeforeVO data) {
        this.data = data;
    }
}
