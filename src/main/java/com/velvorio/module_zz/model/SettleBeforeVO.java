/*
 * Models a response envelope with a code, a message, a count and one nested data object. That
 * object holds figures for a tenant's lease, such as the deposit to return, picture and video
 * counts, and a list of other deposit items. The fields mirror the JSON sample in the class
 * comment. Code and count are Strings here even though the sample shows numbers, so they compare
 * as text. All members are plain fields with getters and setters.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SettleBeforeVO {
    /**
     * code : 0
     * message : success
     * count : 0
     * data : {"subleaseId":"","tenantsName":"","leasePrice":"","leaseEndtime":"","otherDeposit":[{"actualAmout":"","amount":"","areasId":"","areasName":"","checkAmount":"","checkType":"","chooseFlag":false,"createTime":"","createrId":"","createrName":"","depositId":"","endDay":"","endTime":"","housingId":"","propertyId":"","propertyName":"","roomId":"","tenantsId":"","type":"","useAmount":"","useDay":""}],"createrName":"","checkOutImgUrl":"","ossEndpoint":"","backDepositMoney":0,"energyPicCount":0,"checkOutPicCount":0,"checkOutVideoCount":0}
     */

    private String code;
    private String message;
    /**
     * Kept as a String, so a numeric count must be parsed before any arithmetic.
     */
    private String count;
    /**
     * Null until set, so callers must check getData before reading any nested value.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The nested payload. Its numeric totals are boxed, so a value absent from the data stays null
     * instead of becoming 0.
     */
    public static class DataDTO {
        /**
         * subleaseId :
         * tenantsName :
         * leasePrice :
         * leaseEndtime :
         * otherDeposit : [{"actualAmout":"","amount":"","areasId":"","areasName":"","checkAmount":"","checkType":"","chooseFlag":false,"createTime":"","createrId":"","createrName":"","depositId":"","endDay":"","endTime":"","housingId":"","propertyId":"","propertyName":"","roomId":"","tenantsId":"","type":"","useAmount":"","useDay":""}]
         * createrName :
         * checkOutImgUrl :
         * ossEndpoint :
         * backDepositMoney : 0.0
         * energyPicCount : 0
         * checkOutPicCount : 0
         * checkOutVideoCount : 0
         */

        private String subleaseId;
        private String tenantsName;
        /**
         * Price and end time are Strings, so any number or date parsing happens in the caller.
         */
        private String leasePrice;
        private String leaseEndtime;
        private String createrName;
        private String checkOutImgUrl;
        /**
         * Stored apart from checkOutImgUrl; nothing here combines the two into one address.
         */
        private String ossEndpoint;
        /**
         * A boxed Double, so unboxing a null into a double, for example in arithmetic, throws a
         * NullPointerException.
         */
        private Double backDepositMoney;
        private Integer energyPicCount;
        private Integer checkOutPicCount;
        private Integer checkOutVideoCount;
        /**
         * The element type, TenantsCheckOptionVO, matches the item shape in the sample. The getter
         * returns the stored list itself, not a copy.
         */
        private List<TenantsCheckOptionVO> otherDeposit;

        public String getSubleaseId() {
            return subleaseId;
        }

        public void setSubleaseId(String subleaseId) {
            this.subleaseId = subleaseId;
        }

        public String getTenantsName() {
            return tenantsName;
        }

        public void setTenantsName(String tenantsName) {
            this.tenantsName = tenantsName;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }

        public String getLeaseEndtime() {
            return leaseEndtime;
        }

        public void setLeaseEndtime(String leaseEndtime) {
            this.leaseEndtime = leaseEndtime;
        }

        public Double getBackDepositMoney() {
            return backDepositMoney;
        }

        public void setBackDepositMoney(Double backDepositMoney) {
            this.backDepositMoney = backDepositMoney;
        }

        public Integer getEnergyPicCount() {
            return energyPicCount;
        }

        public void setEnergyPicCount(Integer energyPicCount) {
            this.energyPicCount = energyPicCount;
        }

        public Integer getCheckOutPicCount() {
            return checkOutPicCount;
        }

        public void setCheckOutPicCount(Integer checkOutPicCount) {
            this.checkOutPicCount = checkOutPicCount;
        }

        public Integer getCheckOutVideoCount() {
            return checkOutVideoCount;
        }

        public void setCheckOutVideoCount(Integer checkOutVideoCount) {
            this.checkOutVideoCount = checkOutVideoCount;
        }

        public String getCheckOutImgUrl() {
            return checkOutImgUrl;
        }

        public void setCheckOutImgUrl(String checkOutImgUrl) {
            this.checkOutImgUrl = checkOutImgUrl;
        }

        public String getOssEndpoint() {
            return ossEndpoint;
        }

        public void setOssEndpoint(String ossEndpoint) {
            this.ossEndpoint = ossEndpoint;
        }

        public String getCreaterName() {
            return createrName;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public List<TenantsCheckOptionVO> getOtherDeposit() {
            return otherDeposit;
        }

        public void setOtherDeposit(List<TenantsCheckOptionVO> otherDeposit) {
            this.otherDeposit = otherDeposit;
        }

    }
}
