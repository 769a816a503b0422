/*
 * Wraps a single VouchersBeforeVO as the data field on top of BaseModel; data stays null until
 * set.
 */
package com.velvorio.module_zz.model;

public class VouchersBeforeVoModel extends BaseModel {
    private VouchersBeforeVO data;

    public VouchersBeforeVO getData() {
        return data;
    }

    public void setData(VouchersBeforeVO data) {
        this.data = data;
    }
}
