/*
 * Extends BaseModel with a data list of ContractPhoneFddVO entries, stored and returned by
 * reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class ContractPhoneFddVOListModel extends BaseModel {
    private List<ContractPhoneFddVO> data;


    public List<ContractPhoneFddVO> getData() {
        return data;
    }

    public void setData(List<ContractPhoneFddVO> data) {
        this.data = data;
    }
}
