/*
 * Extends BaseModel with one data field holding a CustomerQueryAccountTotal; getData returns null
 * until setData is called.
 */
package com.velvorio.module_zz.model;

public class CustomerQueryAccountTotalModel extends BaseModel{


    private CustomerQueryAccountTotal data;

    public CustomerQueryAccountTotal getData() {
        return data;
    }

    public void setData(CustomerQueryAccountTotal data) {
        this.data = data;
    }
}
