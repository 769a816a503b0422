/*
 * Wraps a reply whose data is a list of DataDTO entries, each giving a person's user id, name,
 * mobile and store name as read-only text.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of a house's managers.
 */
public class HZGunajiaBean {
    private String code;
    private String message;
    /**
     * Unlike the single-object replies nearby, data here is a List; it starts null, and getData
     * returns the list itself, not a copy.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String mobile;
        private String storeName;
        private String userId;
        private String userName;

        public String getMobile() {
            return mobile;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
