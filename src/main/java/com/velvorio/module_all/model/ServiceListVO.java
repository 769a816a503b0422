/*
 * Server reply for a list of service orders: a String code and message plus data, a list of
 * DataBean rows that is null until set. Each row is read-only to callers, as DataBean has getters
 * only.
 */
package com.velvorio.module_all.model;

import java.util.List;

/**
 * Response of the service list.
 */
public class ServiceListVO {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bizOrderNo;
        private String buyer;
        private String createTime;
        private String housingId;
        private String id;
        /**
         * The only numeric field of a row; an absent status reads as 0.
         */
        private int orderStatus;
        /**
         * Price, creation time and validity are raw strings, so any arithmetic or date handling
         * needs parsing first.
         */
        private String price;
        private String productName;
        private String validity;

        public String getBizOrderNo() {
            return bizOrderNo;
        }

        public String getBuyer() {
            return buyer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHousingId() {
            return housingId;
        }

        public String getId() {
            return id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getValidity() {
            return validity;
        }
    }
}
