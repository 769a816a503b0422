/*
 * Extends BaseModel with a typed data field that holds one FinanceBeforeVO and is null until set.
 */
package com.velvorio.module_zz.model;

public class FinanceBeforeVOModel extends BaseModel {

    private FinanceBeforeVO data;

    public FinanceBeforeVO getData() {
        return data;
    }

    public void setData(FinanceBeforeVO data) {
        this.data = data;
    }
}
