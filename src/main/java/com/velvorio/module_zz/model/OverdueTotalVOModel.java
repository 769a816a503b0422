/*
 * Response wrapper that adds one OverdueTotalVO, held in data, to BaseModel.
 */
package com.velvorio.module_zz.model;

public class OverdueTotalVOModel extends BaseModel {
    private OverdueTotalVO data;

    public OverdueTotalVO getData() {
        return data;
    }
}
