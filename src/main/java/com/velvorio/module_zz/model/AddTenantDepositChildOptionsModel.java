package com.velvorio.module_zz.model;

import java.util.List;

public class AddTenantDepositChildOptionsModel {
    private String code;
    private String message;
    private List<TenantChildOption> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TenantChildOption> getData() {
        return data;
    }
}
