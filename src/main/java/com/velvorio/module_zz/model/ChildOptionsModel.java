package com.velvorio.module_zz.model;

import java.util.List;

public class ChildOptionsModel {
    private List<LandlordSettings.ChildOption> data;

    public ChildOptionsModel(List<LandlordSettings.ChildOption> data) {
        this.data = data;
    }
    private String code;
    private String message;

    public List<LandlordSettings.ChildOption> getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
