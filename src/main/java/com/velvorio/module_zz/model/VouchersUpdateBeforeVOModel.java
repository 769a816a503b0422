/*
 * Adds a single VouchersUpdateBeforeVO as data to what it inherits from BaseModel; data is null
 * until set.
 */
package com.velvorio.module_zz.model;

public class VouchersUpdateBeforeVOModel extends BaseModel {
    private VouchersUpdateBeforeVO data;

    public VouchersUpdateBeforeVO getData() {
        return data;
    }

    public void setData(VouchersUpdateBeforeVO data) {
        this.data = data;
    }
}
