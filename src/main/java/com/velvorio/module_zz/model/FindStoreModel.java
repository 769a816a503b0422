/*
 * Holds a list of stores, each with a name, a store id and a city id, readable through getters
 * only.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FindStoreModel extends BaseModel {
    private List<FindStoreModel.DataDTO> data;

    public List<FindStoreModel.DataDTO> getData() {
        return data;
    }

    /**
     * A static nested class, so instances need no enclosing FindStoreModel.
     */
    public static class DataDTO {
        private String storeName;
        private String storeId;
        private String cityId;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
