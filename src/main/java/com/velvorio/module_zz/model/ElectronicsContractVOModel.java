/*
 * Adds one ContractBoard, held in data, to what BaseModel carries; data stays null until it is
 * set.
 */
package com.velvorio.module_zz.model;

public class ElectronicsContractVOModel extends  BaseModel{
    private ContractBoard data;

    public ContractBoard getData() {
        return data;
    }

    public void setData(ContractBoard data) {
        this.data = data;
    }
}
