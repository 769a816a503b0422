/*
 * Carries the details of one failed payment: a code and message envelope around a DataBean that
 * holds checkOutId, decuctTime, money, reason and remark.
 */
package com.velvorio.module_all.bean;

/**
 * Response of a failed payment's details.
 */
public class PayErrorBean {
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
     * Has getters only and no constructor, so its fields stay null unless reflection fills them;
     * each getter can return null.
     */
    public static class DataBean {
        private String checkOutId;
        private String decuctTime;
        /**
         * The amount is kept as text, so any sum or comparison needs parsing, which fails on null
         * or non-numeric values.
         */
        private String money;
        private String reason;
        private String remark;

        public String getCheckOutId() {
            return checkOutId;
        }

        public String getDecuctTime() {
            return decuctTime;
        }

        public String getMoney() {
            return money;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }
    }
}
