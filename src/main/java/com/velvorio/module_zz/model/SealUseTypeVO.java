package com.velvorio.module_zz.model;

public class SealUseTypeVO {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private int sealUseType;

        public int getSealUseType() {
            return sealUseType;
        }
    }
}
