/*
 * Carries one RepairBeforeVO as data, a single object rather than a list.
 */
package com.velvorio.module_zz.model;

public class RepairBeforeVOModel extends BaseModel {

    private RepairBeforeVO data;

    public RepairBeforeVO getData() {
        return data;
    }

    public void setData(RepairBeforeVO data) {
        this.data = data;
    }
}
