/*
 * Adds one EarnestPreviewVO, held in data, to what BaseModel carries; data stays null until it is
 * set.
 */
package com.velvorio.module_zz.model;

public class EarnestPreviewModel extends BaseModel {
    private EarnestPreviewVO data;

    public EarnestPreviewVO getData() {
        return data;
    }

    public void setData(EarnestPreviewVO data) {
        this.data = data;
    }
}
