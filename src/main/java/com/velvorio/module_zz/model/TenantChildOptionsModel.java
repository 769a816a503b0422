package com.velvorio.module_zz.model;

import java.util.List;

public class TenantChildOptionsModel {
    private List<TenantChildOption> data;
    public TenantChildOptionsModel(List<TenantChildOption> data) {
        this.data = data;
    }


    public List<TenantChildOption> getData() {
        return data;
    }
}
