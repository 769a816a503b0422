/*
 * Wraps one AddCustomerCluesBeforeVO payload in a BaseModel subclass, read and replaced only
 * through getData and setData.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class AddCustomerCluesBeforeVOModel extends BaseModel {

    private AddCustomerCluesBeforeVO data;

    public AddCustomerCluesBeforeVO getData() {
        return data;
    }

    public void setData(AddCustomerCluesBeforeVO data) {
        this.data = data;
    }


}
