/*
 * Holds a record with string code, message and count fields plus a list of DataDTO entries. Every
 * field is reached through a getter and setter that store or return the value unchanged. Each
 * DataDTO mixes identifiers, two sets of term, price, deposit and date fields (one set
 * before-prefixed), salesman fields, an Object-typed businessType, an int type and an Integer
 * isMax. Apart from type, every numeric field here is boxed, so unset values read as null rather
 * than 0. Nothing filters, sorts or checks the list.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomDecThzXyModel {

    private String code;
    private String message;
    /**
     * Kept as a String and not derived from data, so it need not equal getData().size(); parse it
     * before numeric use.
     */
    private String count;
    /**
     * Null until setData runs, and an empty list and a missing list are different states, so check
     * for null before calling size() or iterating.
     */
    private List<DataDTO> data;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, so changes made through the result, such as sorting or
     * removing entries, alter this object.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Stores the caller's reference without copying, so the caller and this object share one list
     * afterwards.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are built without an outer object, and each one is a single
     * element of the data list.
     */
    public static class DataDTO {

        private String renewalId;
        private String tenantsId;
        private String housingId;
        private String roomId;
        private String createrId;
        private String createrName;
        /**
         * Dates and times are Strings, stored as given with no parsing or format check.
         */
        private String createTime;
        /**
         * The term and money fields are boxed, so a getter returns null when the value was never
         * set. Unboxing it, as in int y = getBeforeLimitYear(), then throws NullPointerException.
         */
        private Integer beforeLimitYear;
        private Integer beforeLimitMonth;
        private Integer beforeLimitDay;
        /**
         * Money values are boxed doubles: null when absent, and stored in binary floating point,
         * so decimal amounts are approximate.
         */
        private Double beforeDepositMoney;
        private String beforeLeaseEndtime;
        private Integer limitYear;
        private Double leasePrice;
        private Integer paymentMethod;
        private String paymentMethodStr;
        private String beforeLeaseStarttime;
        private Double depositMoney;
        private Double beforeLeasePrice;
        /**
         * Declared as Object, so it holds whatever value was set, of any type, and carries no type
         * checks.
         */
        private Object businessType;
        private Integer limitMonth;
        private Integer limitDay;
        private String leaseStarttime;
        private String leaseEndtime;
        private String salesmanId;
        private String salesmanName;
        /**
         * The only primitive field, so type reads 0 when never set, and a caller cannot tell an
         * explicit 0 from an absent value.
         */
        private int type;
        /**
         * Boxed, so it may be null. A test like getIsMax() == 1 unboxes the value and throws
         * NullPointerException when it is null, so check for null first.
         */
        private Integer isMax;

        public String getRenewalId() {
            return renewalId;
        }

        public void setRenewalId(String renewalId) {
            this.renewalId = renewalId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCreaterId() {
            return createrId;
        }

        public void setCreaterId(String createrId) {
            this.createrId = createrId;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getBeforeLimitYear() {
            return beforeLimitYear;
        }

        public void setBeforeLimitYear(Integer beforeLimitYear) {
            this.beforeLimitYear = beforeLimitYear;
        }

        public Integer getBeforeLimitMonth() {
            return beforeLimitMonth;
        }

        public void setBeforeLimitMonth(Integer beforeLimitMonth) {
            this.beforeLimitMonth = beforeLimitMonth;
        }

        public Integer getBeforeLimitDay() {
            return beforeLimitDay;
        }

        public void setBeforeLimitDay(Integer beforeLimitDay) {
            this.beforeLimitDay = beforeLimitDay;
        }

        public Double getBeforeDepositMoney() {
            return beforeDepositMoney;
        }

        public void setBeforeDepositMoney(Double beforeDepositMoney) {
            this.beforeDepositMoney = beforeDepositMoney;
        }

        public String getBeforeLeaseEndtime() {
            return beforeLeaseEndtime;
        }

        public void setBeforeLeaseEndtime(String beforeLeaseEndtime) {
            this.beforeLeaseEndtime = beforeLeaseEndtime;
        }

        public Integer getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(Integer limitYear) {
            this.limitYear = limitYear;
        }

        public Double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(Double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public Integer getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Integer paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public void setPaymentMethodStr(String paymentMethodStr) {
            this.paymentMethodStr = paymentMethodStr;
        }

        public String getBeforeLeaseStarttime() {
            return beforeLeaseStarttime;
        }

        public void setBeforeLeaseStarttime(String beforeLeaseStarttime) {
            this.beforeLeaseStarttime = beforeLeaseStarttime;
        }

        public Double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(Double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public Double getBeforeLeasePrice() {
            return beforeLeasePrice;
        }

        public void setBeforeLeasePrice(Double beforeLeasePrice) {
            this.beforeLeasePrice = beforeLeasePrice;
        }

        /**
         * Callers must check the returned object's type with instanceof before casting, since a
         * wrong cast throws ClassCastException at run time.
         */
        public Object getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Object businessType) {
            this.businessType = businessType;
        }

        public Integer getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(Integer limitMonth) {
            this.limitMonth = limitMonth;
        }

        public Integer getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(Integer limitDay) {
            this.limitDay = limitDay;
        }

        public String getLeaseStarttime() {
            return leaseStarttime;
        }

        public void setLeaseStarttime(String leaseStarttime) {
            this.leaseStarttime = leaseStarttime;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Integer getIsMax() {
            return isMax;
        }

        public void setIsMax(Integer isMax) {
            this.isMax = isMax;
        }
    }
}
