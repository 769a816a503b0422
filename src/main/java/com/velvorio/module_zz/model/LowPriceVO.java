/*
 * Response wrapper whose data holds one low-price record: the price, when it was set and who set
 * it, all as strings.
 */
package com.velvorio.module_zz.model;

public class LowPriceVO extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested payload. lowprice is a String, so callers must parse it before any arithmetic.
     */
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
