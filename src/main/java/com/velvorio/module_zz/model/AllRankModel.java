package com.velvorio.module_zz.model;

import java.util.List;

public class AllRankModel {
    private String code;
    private List<AllRankModel.DataDTO> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<AllRankModel.DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private int renk;
        private String storeName;
        private String salesmanName;
        private String count;

        public int getRenk() {
            return renk;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getCount() {
            return count;
        }
    }
}
