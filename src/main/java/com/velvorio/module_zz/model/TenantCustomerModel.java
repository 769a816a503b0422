/*
 * Response wrapper that adds a list of TenantsCustomerVO entries, held as data, to whatever
 * BaseModel carries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantCustomerModel extends BaseModel {
    private List<TenantsCustomerVO> data;

    public List<TenantsCustomerVO> getData() {
        return data;
    }

    public void setData(List<TenantsCustomerVO> data) {
        this.data = data;
    }
}
