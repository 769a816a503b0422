/*
 * Carries a reply's code and message plus a DataBean wrapping one int, all readable and writable
 * through getters and setters.
 */
package com.velvorio.module_all.bean;

/**
 * Response of a landlord check-out; data.value 1 means done.
 */
public class CheckOutBean {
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

    public static class DataBean {
        /**
         * value is a primitive int, so it reads as 0 when never set; data itself starts null, so
         * check getData() before calling getValue().
         */
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
