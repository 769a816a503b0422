package com.velvorio.module_zz.model;

public class LowPriceVO {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String lowprice;
        private String lowpriceCreateTime;
        private String lowpriceCreaterName;

        public String getLowprice() {
            return lowprice;
        }

        public String getLowpriceCreateTime() {
            return lowpriceCreateTime;
        }

        public String getLowpriceCreaterName() {
            return lowpriceCreaterName;
        }
    }
}
