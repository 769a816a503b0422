/*
 * Extends BaseModel with one data field holding a single EarningsTotalVO, with plain get and set.
 */
package com.velvorio.module_qtg.txapprove.model;

import com.velvorio.module_zz.model.BaseModel;

public class EarningsTotalVOModel extends BaseModel {

    private EarningsTotalVO data;

    public EarningsTotalVO getData() {
        return data;
    }

    public void setData(EarningsTotalVO data) {
        this.data = data;
    }
}
