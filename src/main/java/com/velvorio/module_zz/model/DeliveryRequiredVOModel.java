/*
 * Extends BaseModel with one data field holding a DeliveryRequiredVO; getData returns null until
 * setData is called.
 */
package com.velvorio.module_zz.model;

public class DeliveryRequiredVOModel extends BaseModel{


    private DeliveryRequiredVO data;

    public DeliveryRequiredVO getData() {
        return data;
    }

    public void setData(DeliveryRequiredVO data) {
        this.data = data;
    }


}
