/*
 * Response wrapper whose data is a single string, added to BaseModel.
 */
package com.velvorio.module_zz.model;

public class PaymentStatusModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
