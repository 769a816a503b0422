/*
 * Carries a single RepairDetailOrderVO in data, on top of whatever BaseModel holds.
 */
package com.velvorio.module_zz.model;

public class RepairDetailOrderVOModel extends BaseModel {


    private RepairDetailOrderVO data;

    public RepairDetailOrderVO getData() {
        return data;
    }

    public void setData(RepairDetailOrderVO data) {
        this.data = data;
    }
}
