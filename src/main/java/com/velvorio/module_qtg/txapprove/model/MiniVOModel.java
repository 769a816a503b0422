/*
 * Extends BaseModel with one data field holding a single MiniVO, read and set directly.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

public class MiniVOModel extends BaseModel {
    private MiniVO data;

    public MiniVO getData() {
        return data;
    }

    public void setData(MiniVO data) {
        this.data = data;
    }
}
