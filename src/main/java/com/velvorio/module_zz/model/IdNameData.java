package com.velvorio.module_zz.model;

import java.util.List;

public class IdNameData {
    private String code;
    private String message;
    private List<IdNameData.DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<IdNameData.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
