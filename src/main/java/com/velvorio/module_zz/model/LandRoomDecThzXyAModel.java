/*
 * Holds a record of three string fields (code, message, count) and one nested DataDTO. Every field
 * is private and reached only through a getter and setter pair that stores or returns the value
 * unchanged. DataDTO's fields are named for lease terms: dates as strings, term lengths split into
 * year, month and day ints, amounts as doubles, coded ints beside text fields, and a list of
 * strings. Most DataDTO fields have a twin prefixed with before, so one object holds two sets of
 * the same kinds of values side by side. No method validates, converts or links one field to
 * another, so callers must keep them consistent.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists, and every field
 * starts as null until a setter runs. equals and hashCode are not overridden, so two instances
 * holding the same values still compare unequal.
 */
public class LandRoomDecThzXyAModel {

    private String message;
    /**
     * The count is kept as a String, so a caller needing a number must parse it, and a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String count;
    /**
     * Null until setData is called, so getData().getX() on a fresh or partly filled object throws
     * NullPointerException.
     */
    private DataDTO data;
    private String code;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Being a static nested class, DataDTO can be created with new
     * LandRoomDecThzXyAModel.DataDTO() without an outer instance, and it holds no reference to
     * one.
     */
    public static class DataDTO {

        /**
         * The term length is split across three ints per set, limit and beforeLimit, and unset
         * ints read as 0, so a term of 0 years, 0 months and 0 days looks the same as one never
         * set. No setter normalizes, so 14 months stays 14 rather than becoming 1 year 2 months.
         */
        private int beforeLimitMonth;
        private int beforeLimitDay;
        private int limitYear;
        private String beforeLeaseStarttime;
        /**
         * Amounts are binary doubles, so a value like 0.1 is stored approximately and summing 0.1
         * and 0.2 gives 0.30000000000000004; round when comparing or displaying them.
         */
        private double leasePrice;
        private int beforeAddType;
        private String beforeAddTypeStr;
        private String paymentMethodStr;
        /**
         * Unlike the primitive fields, service, beforeService, serviceMode and beforeServiceMode
         * are boxed, so they can be null to mean absent. Assigning getService() to a double when
         * it is null throws NullPointerException on unboxing.
         */
        private Double service;
        private String createrName;
        /**
         * All dates and times are plain Strings with no parsing, so their format is whatever was
         * stored. Comparing them with compareTo orders by characters, not by time, unless every
         * value uses the same fixed-width layout.
         */
        private String createTime;
        private int addType;
        private String addTypeStr;
        private String beforeEntryTime;
        private String beforeLeaseEndtime;
        private int beforeLimitYear;
        private String leaseStarttime;
        private String idCard;
        private Double beforeService;
        private Integer serviceMode;
        private Integer beforeServiceMode;
        private int limitMonth;
        private int limitDay;
        private String beforeSalesmanId;
        private String salesmanId;
        /**
         * Coded values such as idType, paymentMethod and addType each sit beside a separate text
         * field. Setting one never updates the other, so they stay matched only if callers set
         * both.
         */
        private int idType;
        private String beforePaymentMethodStr;
        private String beforeSalesmanName;
        private String createrId;
        private String beforeCreaterName;
        private int paymentMethod;
        private String tenantsName;
        private String idTypeStr;
        private String entryTime;
        private double depositMoney;
        private String leaseEndtime;
        private String salesmanName;
        private double beforeDepositMoney;
        private double beforeLeasePrice;
        private String beforeCreaterId;
        private int beforePaymentMethod;
        /**
         * Null until setRenewalPic runs, since no empty list is created, so iterating
         * getRenewalPic() on a fresh object throws NullPointerException.
         */
        private List<String> renewalPic;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBeforeLeaseStarttime() {
            return beforeLeaseStarttime;
        }

        public void setBeforeLeaseStarttime(String beforeLeaseStarttime) {
            this.beforeLeaseStarttime = beforeLeaseStarttime;
        }

        public String getBeforeLeaseEndtime() {
            return beforeLeaseEndtime;
        }

        public void setBeforeLeaseEndtime(String beforeLeaseEndtime) {
            this.beforeLeaseEndtime = beforeLeaseEndtime;
        }

        /**
         * Each before-prefixed accessor pair mirrors the unprefixed one of the same name. The
         * class copies nothing between them, so each set is filled only by its own setters.
         */
        public int getBeforeLimitYear() {
            return beforeLimitYear;
        }

        public void setBeforeLimitYear(int beforeLimitYear) {
            this.beforeLimitYear = beforeLimitYear;
        }

        public int getBeforeLimitMonth() {
            return beforeLimitMonth;
        }

        public void setBeforeLimitMonth(int beforeLimitMonth) {
            this.beforeLimitMonth = beforeLimitMonth;
        }

        public int getBeforeLimitDay() {
            return beforeLimitDay;
        }

        public void setBeforeLimitDay(int beforeLimitDay) {
            this.beforeLimitDay = beforeLimitDay;
        }

        public double getBeforeLeasePrice() {
            return beforeLeasePrice;
        }

        public void setBeforeLeasePrice(double beforeLeasePrice) {
            this.beforeLeasePrice = beforeLeasePrice;
        }

        public double getBeforeDepositMoney() {
            return beforeDepositMoney;
        }

        public void setBeforeDepositMoney(double beforeDepositMoney) {
            this.beforeDepositMoney = beforeDepositMoney;
        }

        public int getBeforePaymentMethod() {
            return beforePaymentMethod;
        }

        public void setBeforePaymentMethod(int beforePaymentMethod) {
            this.beforePaymentMethod = beforePaymentMethod;
        }

        public String getBeforePaymentMethodStr() {
            return beforePaymentMethodStr;
        }

        public void setBeforePaymentMethodStr(String beforePaymentMethodStr) {
            this.beforePaymentMethodStr = beforePaymentMethodStr;
        }

        public int getBeforeAddType() {
            return beforeAddType;
        }

        public void setBeforeAddType(int beforeAddType) {
            this.beforeAddType = beforeAddType;
        }

        public String getBeforeAddTypeStr() {
            return beforeAddTypeStr;
        }

        public void setBeforeAddTypeStr(String beforeAddTypeStr) {
            this.beforeAddTypeStr = beforeAddTypeStr;
        }

        public String getBeforeEntryTime() {
            return beforeEntryTime;
        }

        public void setBeforeEntryTime(String beforeEntryTime) {
            this.beforeEntryTime = beforeEntryTime;
        }

        public String getBeforeSalesmanId() {
            return beforeSalesmanId;
        }

        public void setBeforeSalesmanId(String beforeSalesmanId) {
            this.beforeSalesmanId = beforeSalesmanId;
        }

        public String getBeforeSalesmanName() {
            return beforeSalesmanName;
        }

        public void setBeforeSalesmanName(String beforeSalesmanName) {
            this.beforeSalesmanName = beforeSalesmanName;
        }

        public String getBeforeCreaterId() {
            return beforeCreaterId;
        }

        public void setBeforeCreaterId(String beforeCreaterId) {
            this.beforeCreaterId = beforeCreaterId;
        }

        public String getBeforeCreaterName() {
            return beforeCreaterName;
        }

        public void setBeforeCreaterName(String beforeCreaterName) {
            this.beforeCreaterName = beforeCreaterName;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public int getIdType() {
            return idType;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public String getIdTypeStr() {
            return idTypeStr;
        }

        public void setIdTypeStr(String idTypeStr) {
            this.idTypeStr = idTypeStr;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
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

        public int getLimitYear() {
            return limitYear;
        }

        public void setLimitYear(int limitYear) {
            this.limitYear = limitYear;
        }

        public int getLimitMonth() {
            return limitMonth;
        }

        public void setLimitMonth(int limitMonth) {
            this.limitMonth = limitMonth;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public void setLimitDay(int limitDay) {
            this.limitDay = limitDay;
        }

        public double getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(double leasePrice) {
            this.leasePrice = leasePrice;
        }

        public double getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(double depositMoney) {
            this.depositMoney = depositMoney;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getPaymentMethodStr() {
            return paymentMethodStr;
        }

        public void setPaymentMethodStr(String paymentMethodStr) {
            this.paymentMethodStr = paymentMethodStr;
        }

        public int getAddType() {
            return addType;
        }

        public void setAddType(int addType) {
            this.addType = addType;
        }

        public String getAddTypeStr() {
            return addTypeStr;
        }

        public void setAddTypeStr(String addTypeStr) {
            this.addTypeStr = addTypeStr;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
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

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this object's contents.
         */
        public List<String> getRenewalPic() {
            return renewalPic;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here too.
         */
        public void setRenewalPic(List<String> renewalPic) {
            this.renewalPic = renewalPic;
        }

        public Double getService() {
            return service;
        }

        public void setService(Double service) {
            this.service = service;
        }

        public Integer getServiceMode() {
            return serviceMode;
        }

        public void setServiceMode(Integer serviceMode) {
            this.serviceMode = serviceMode;
        }

        public Double getBeforeService() {
            return beforeService;
        }

        public void setBeforeService(Double beforeService) {
            this.beforeService = beforeService;
        }

        /**
         * Returns null when never set, unlike the int getters, which return 0.
         */
        public Integer getBeforeServiceMode() {
            return beforeServiceMode;
        }

        public void setBeforeServiceMode(Integer beforeServiceMode) {
            this.beforeServiceMode = beforeServiceMode;
        }
    }
}
