package com.velvorio.module_zz.model;

import java.util.List;

public class CheckOutOptionsModel {
    private String code;
    private String message;
    private List<TenantsCheckOptionOneVO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TenantsCheckOptionOneVO> getData() {
        return data;
    }
}
