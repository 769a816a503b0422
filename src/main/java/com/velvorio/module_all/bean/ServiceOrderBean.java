/*
 * Carries service orders in a code and message envelope whose data is a list of DataBean entries,
 * one per order, each with buyer, dates, id, identity, status, price, product and salesman name.
 * The envelope has setters, but the entries have only getters and no constructor, so their fields
 * are filled only by reflection.
 */
package com.velvorio.module_all.bean;

import java.util.List;

/**
 * Response of the service orders (paged).
 */
public class ServiceOrderBean {
    private String code;
    private String message;
    /**
     * The orders sit directly in data, with no wrapping object, and the list can be null or empty.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String buyer;
        /**
         * Dates are kept as unparsed text, so any sorting or date arithmetic needs the caller to
         * parse them.
         */
        private String createDate;
        private String id;
        private String identity;
        /**
         * Primitive int, so an absent status reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int orderStatus;
        /**
         * The price is text, so any arithmetic needs parsing, which fails on null or non-numeric
         * values.
         */
        private String price;
        private String productName;
        private String receivingPaymentsDate;
        private String salesmanName;

        public String getBuyer() {
            return buyer;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getReceivingPaymentsDate() {
            return receivingPaymentsDate;
        }

        public String getSalesmanName() {
            return salesmanName;
        }
    }
}
