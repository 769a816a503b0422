/*
 * Extends BaseModel with one nested DataDTO holding three Integer parts (snYear, snMonth, snDay),
 * a Double amount, two further Integers and five strings, all through plain getters and setters
 * with no logic. The outer class only carries that DataDTO in its data field.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

/**
 * The payload sits in data and stays null until setData is called.
 */
public class SucceeVO extends BaseModel {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }



    /**
     * Static nested class, so instances need no enclosing SucceeVO.
     */
    public static class DataDTO {
        /**
         * The three parts are separate nullable Integers; nothing here combines or range-checks
         * them, so a month of 0 or 14 is stored as given.
         */
        private Integer snYear;
        private Integer snMonth;
        private Integer snDay;

        /**
         * Boxed Double, so an absent amount is null rather than 0.0; as a binary floating-point
         * value it cannot hold most decimal fractions exactly.
         */
        private Double miniNdMoney;
        /**
         * Both counts are boxed Integers and stay null when unset.
         */
        private Integer nmsCnt;
        private Integer wmsCnt;
        /**
         * The ids and houseType are plain strings with no validation here.
         */
        private String housingId;
        private String houseType;
        private String renewalId;
        private String storeId;
        /**
         * install is a String, so any value it carries arrives as text and needs parsing for
         * numeric or boolean use.
         */
        private String install;


        public Integer getSnYear() {
            return snYear;
        }

        public void setSnYear(Integer snYear) {
            this.snYear = snYear;
        }

        public Integer getSnMonth() {
            return snMonth;
        }

        public void setSnMonth(Integer snMonth) {
            this.snMonth = snMonth;
        }

        public Integer getSnDay() {
            return snDay;
        }

        public void setSnDay(Integer snDay) {
            this.snDay = snDay;
        }

        public Double getMiniNdMoney() {
            return miniNdMoney;
        }

        public void setMiniNdMoney(Double miniNdMoney) {
            this.miniNdMoney = miniNdMoney;
        }

        public Integer getNmsCnt() {
            return nmsCnt;
        }

        public void setNmsCnt(Integer nmsCnt) {
            this.nmsCnt = nmsCnt;
        }

        public Integer getWmsCnt() {
            return wmsCnt;
        }

        public void setWmsCnt(Integer wmsCnt) {
            this.wmsCnt = wmsCnt;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getRenewalId() {
            return renewalId;
        }

        public void setRenewalId(String renewalId) {
            this.renewalId = renewalId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getInstall() {
            return install;
        }

        public void setInstall(String install) {
            this.install = install;
        }
    }

}
