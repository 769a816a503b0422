/*
 * Envelope of a server reply with a code, a message and a small DataBean of three strings, each
 * field with a getter and a setter.
 */
package com.velvorio.module_all.bean;

/**
 * Response of saving a new landlord house.
 */
public class AddResultBean {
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
     * createrTime is kept as the server's text, with no date parsing, and a missing key leaves any
     * of these fields null.
     */
    public static class DataBean {
        private String install;
        private String createrName;
        private String createrTime;

        public String getInstall() {
            return install;
        }

        public void setInstall(String install) {
            this.install = install;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public void setCreaterTime(String createrTime) {
            this.createrTime = createrTime;
        }
    }
}
