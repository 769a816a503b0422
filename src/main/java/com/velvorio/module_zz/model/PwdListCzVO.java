package com.velvorio.module_zz.model;

public class PwdListCzVO {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public static class DataDTO {
        private String createTime;
        private String remark;
        private Integer type;
        private String createrName;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getType() {
            return type;
        }

        public String getCreaterName() {
            return createrName;
        }
    }
}
