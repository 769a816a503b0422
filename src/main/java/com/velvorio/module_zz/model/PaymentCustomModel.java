/*
 * Extends BaseModel with a data list of PaymentCustomVO, stored and returned exactly as given.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PaymentCustomModel extends BaseModel {

    private List<PaymentCustomVO> data;

    public List<PaymentCustomVO> getData() {
        return data;
    }

    public void setData(List<PaymentCustomVO> data) {
        this.data = data;
    }
}
