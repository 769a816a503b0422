/*
 * Response model that adds a list of AreaVO entries to BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AreaVOListModel extends BaseModel {
    private List<AreaVO> data;

    public List<AreaVO> getData() {
        return data;
    }
}
