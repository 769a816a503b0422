/*
 * Extends BaseModel with one FinancePaymentSetDTO payload in data, null until setData is called.
 */
package com.velvorio.module_zz.model;

public class FinancePaymentSetDTOModel extends BaseModel {

    private FinancePaymentSetDTO data;

    public FinancePaymentSetDTO getData() {
        return data;
    }

    public void setData(FinancePaymentSetDTO data) {
        this.data = data;
    }
}
