/*
 * Carries one ID card result: a code and message envelope around a DataBean that holds the
 * address, ID number, name and sex, all as text.
 */
package com.velvorio.module_all.bean;

import java.io.Serializable;

/**
 * Response of the ID card recognition.
 */
public class OCRIdBean {
    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only this nested class is Serializable, so the card fields can be serialized alone. With
     * getters only and no constructor, its fields stay null unless reflection fills them.
     */
    public static class DataBean implements Serializable {
        private String address;
        private String idNumber;
        private String name;
        private String sex;

        public String getAddress() {
            return address;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }
    }
}
