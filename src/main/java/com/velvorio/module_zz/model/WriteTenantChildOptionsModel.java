package com.velvorio.module_zz.model;

import java.util.List;

public class WriteTenantChildOptionsModel {
    private List<TenantChildOption> data;
    public WriteTenantChildOptionsModel(List<TenantChildOption> data) {
        this.data = data;
    }


    public List<TenantChildOption> getData() {
        return data;
    }
}
