/*
 * Holds a reply made of a code, a message and one complaint record, all as plain fields with
 * getters and setters. The nested DataDTO carries the record. Its five text fields up to
 * problemDesc can be set from code, while the three int statuses, img and phone have getters only.
 */
package com.velvorio.module_all.bean;

/**
 * Response with a complaint message's details.
 */
public class AppMsg {
    /**
     * code is text, not a number, so compare it with equals rather than ==, since == only checks
     * whether two String references are the same object.
     */
    private String code;
    private String message;
    /**
     * data starts as null until setData runs, so readers of getData() must handle a reply that has
     * no record.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String property;
        private String store;
        private String complainName;
        private String complainTime;
        private String problemDesc;
        /**
         * accomplishStatus, complainStatus and replyStatus are primitive int, so a value never set
         * reads as 0 and cannot be told apart from an explicit 0.
         */
        private int accomplishStatus;
        private int complainStatus;
        private String img;
        private String phone;
        private int replyStatus;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getComplainName() {
            return complainName;
        }

        public void setComplainName(String complainName) {
            this.complainName = complainName;
        }

        public String getComplainTime() {
            return complainTime;
        }

        public void setComplainTime(String complainTime) {
            this.complainTime = complainTime;
        }

        public String getProblemDesc() {
            return problemDesc;
        }

        public void setProblemDesc(String problemDesc) {
            this.problemDesc = problemDesc;
        }

        public int getAccomplishStatus() {
            return accomplishStatus;
        }

        public int getComplainStatus() {
            return complainStatus;
        }

        public String getImg() {
            return img;
        }

        public String getPhone() {
            return phone;
        }

        public int getReplyStatus() {
            return replyStatus;
        }
    }
}
