/*
 * Wraps a single EarnestBeforeVO as its data payload on top of BaseModel.
 */
package com.velvorio.module_zz.model;

public class EarnestBeforeVOModel extends BaseModel {
    private EarnestBeforeVO data;

    public EarnestBeforeVO getData() {
        return data;
    }

    public void setData(EarnestBeforeVO data) {
        this.data = data;
    }
}
