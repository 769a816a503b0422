/*
 * Response model that adds a list of TenantsCheckOptionOneVO entries to BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CheckOutOptionsModel extends BaseModel {
    private List<TenantsCheckOptionOneVO> data;

    public List<TenantsCheckOptionOneVO> getData() {
        return data;
    }
}
