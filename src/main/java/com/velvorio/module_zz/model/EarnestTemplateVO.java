package com.velvorio.module_zz.model;

public class EarnestTemplateVO {
    private String code;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private String businessType;
        private String templateName;
        private String id;

        public String getBusinessType() {
            return businessType;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getId() {
            return id;
        }
    }
}
