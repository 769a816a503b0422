/*
 * Extends BaseModel with a list of IntelligenceLockVo as its data payload; the list is null until
 * setData is called and is stored by reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IntelligenceLockModel extends BaseModel {
    private List<IntelligenceLockVo> data;

    public List<IntelligenceLockVo> getData() {
        return data;
    }

    public void setData(List<IntelligenceLockVo> data) {
        this.data = data;
    }
}
