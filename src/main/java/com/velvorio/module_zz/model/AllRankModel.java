/*
 * Response model whose data is a list of ranking rows. Each row has an int renk, a store name, a
 * salesman name and a count.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AllRankModel extends BaseModel {
    private List<AllRankModel.DataDTO> data;

    public List<AllRankModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int renk;
        private String storeName;
        private String salesmanName;
        /**
         * count is a String, so any sorting or arithmetic on it needs parsing first; renk is the
         * numeric field.
         */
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
