/*
 * Wraps one QtgRenewalDetailVO as the data of a BaseModel. It stores the given reference, and
 * getData is null until set.
 */
package com.velvorio.module_qtg.approve.mode;

import com.velvorio.module_zz.model.BaseModel;

public class QtgRenewalDetailVOModel extends BaseModel {
    private QtgRenewalDetailVO data;

    public QtgRenewalDetailVO getData() {
        return data;
    }

    public void setData(QtgRenewalDetailVO data) {
        this.data = data;
    }
}
