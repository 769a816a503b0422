/*
 * Response wrapper extending BaseModel whose data field carries one PayEarnestVO, null until set.
 */
package com.velvorio.module_zz.model;

public class PayEarnestModel extends BaseModel {


    private PayEarnestVO data;


    public PayEarnestVO getData() {
        return data;
    }

    public void setData(PayEarnestVO data) {
        this.data = data;
    }

}
