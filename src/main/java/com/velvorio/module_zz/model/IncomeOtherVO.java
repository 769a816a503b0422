/*
 * Holds a list of TenantsIncomeOtherVO entries, read-only and null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IncomeOtherVO extends BaseModel {
    private List<TenantsIncomeOtherVO> data;

    public List<TenantsIncomeOtherVO> getData() {
        return data;
    }
}
