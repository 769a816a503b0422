/*
 * Adds a list of VouchersTableVO entries as data to what it inherits from BaseModel and is itself
 * Serializable; getData returns the stored list itself, or null if it was never set.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class VouchersTableVoModel extends BaseModel implements Serializable {

    private List<VouchersTableVO> data;

    public List<VouchersTableVO> getData() {
        return data;
    }

    public void setData(List<VouchersTableVO> data) {
        this.data = data;
    }
}
