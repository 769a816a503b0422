/*
 * Wraps one RenovationManagerCountDTO as data on top of the inherited BaseModel fields; it is null
 * until setData is called.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class RenovationManagerCountDTOModel extends BaseModel {
    private RenovationManagerCountDTO data;

    public RenovationManagerCountDTO getData() {
        return data;
    }

    public void setData(RenovationManagerCountDTO data) {
        this.data = data;
    }
}
