package com.velvorio.module_zz.model;

import java.util.List;

public class FindStoreModel {
    private String code;
    private String message;
    private List<FindStoreModel.DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FindStoreModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String storeName;
        private String storeId;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        private String cityId;

        public String getCityId() {
            return cityId;
        }
    }
}
