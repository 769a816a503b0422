/*
 * Wraps a list of RepairOrderVO entries as the data payload of a BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RepairOrderVOModel extends BaseModel {
    private List<RepairOrderVO> data;

    public List<RepairOrderVO> getData() {
        return data;
    }
}
