/*
 * Extends BaseModel with one FinancePageBillVO payload in data, null until setData is called.
 */
package com.velvorio.module_zz.model;

public class FinancePageBillVOModel extends BaseModel {

    private FinancePageBillVO data;

    public FinancePageBillVO getData() {
        return data;
    }

    public void setData(FinancePageBillVO data) {
        this.data = data;
    }
}
