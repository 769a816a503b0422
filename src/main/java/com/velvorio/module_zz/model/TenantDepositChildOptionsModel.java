package com.velvorio.module_zz.model;

import java.util.List;

public class TenantDepositChildOptionsModel {
    private String code;
    private List<TenantChildOption> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<TenantChildOption> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
