/*
 * Wraps a reply carrying a count and a list of Bean rows. Each row records a business type,
 * property, store, creation time, salesman, and before/after pairs for the lease price and the
 * limit date.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CorporatePerformanceForXYModel extends BaseModel {
    /**
     * The count arrives as text and is held apart from the list; nothing in the class ties it to
     * data.size(), so callers needing a number must parse it.
     */
    private String count;
    private List<CorporatePerformanceForXYModel.Bean> data;

    public String getCount() {
        return count;
    }

    public List<CorporatePerformanceForXYModel.Bean> getData() {
        return data;
    }

    public static class Bean {
        private String businessType;
        private String property;
        private String storeName;
        private String createTime;
        /**
         * Both prices are strings, so a change from "2000" to "2200" must be parsed before the
         * difference of 200 can be computed.
         */
        private String beforeLeasePrice;
        private String leasePrice;
        private String beforeLimitDate;
        private String limitDate;
        private String salesmanName;

        public String getBusinessType() {
            return businessType;
        }

        public String getProperty() {
            return property;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBeforeLeasePrice() {
            return beforeLeasePrice;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public String getBeforeLimitDate() {
            return beforeLimitDate;
        }

        public String getLimitDate() {
            return limitDate;
        }

        public String getSalesmanName() {
            return salesmanName;
        }
    }
}
