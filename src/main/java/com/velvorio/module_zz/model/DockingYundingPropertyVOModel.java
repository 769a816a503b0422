/*
 * Wraps a single DockingYundingPropertyVO as the data payload on top of BaseModel.
 */
package com.velvorio.module_zz.model;

public class DockingYundingPropertyVOModel extends BaseModel {
    private DockingYundingPropertyVO data;

    public DockingYundingPropertyVO getData() {
        return data;
    }

    public void setData(DockingYundingPropertyVO data) {
        this.data = data;
    }
}
