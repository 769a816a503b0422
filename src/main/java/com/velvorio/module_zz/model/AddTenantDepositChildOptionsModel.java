/*
 * Response model that adds a list of TenantChildOption entries to BaseModel's code and message.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddTenantDepositChildOptionsModel extends BaseModel {
    private List<TenantChildOption> data;

    public List<TenantChildOption> getData() {
        return data;
    }
}
