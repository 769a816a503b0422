/*
 * Carries the list of products in a code and message envelope, with each product given as a code
 * and a name.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of the products a house can be added under.
 */
public class ProductsListBean {
    private String code;
    private String message;
    /**
     * The products sit directly in data, with no wrapping object, and the list can be null or
     * empty.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
