/*
 * Extends BaseModel with one data field holding a DeliveryDetailVO, which is declared after its
 * accessors; getData returns null until setData is called.
 */
package com.velvorio.module_zz.model;

public class DeliveryDetailVOModel extends BaseModel{


    public DeliveryDetailVO getData() {
        return data;
    }

    public void setData(DeliveryDetailVO data) {
        this.data = data;
    }

    private DeliveryDetailVO data;

}
