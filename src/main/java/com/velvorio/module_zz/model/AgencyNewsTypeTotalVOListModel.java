/*
 * Response model that adds a list of AgencyNewsTypeTotalVOModel entries to BaseModel; data stays
 * null until filled.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AgencyNewsTypeTotalVOListModel extends BaseModel {
    private List<AgencyNewsTypeTotalVOModel> data;

    public List<AgencyNewsTypeTotalVOModel> getData() {
        return data;
    }
}
