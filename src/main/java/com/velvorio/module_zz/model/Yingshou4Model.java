/*
 * Holds an overdue-receivables response: a top-level code, message and total count, and a DataDTO
 * with several overdue amounts, an overall amount and a page of per-arrear rows in PageInfoDTO.
 * Unlike the wrapper models that extend BaseModel, this class declares code, message and count
 * itself, all as Strings. Every nested value uses a boxed type, so a missing value reads as null
 * rather than 0. Nothing here computes or checks anything. Totals, row counts and day counts hold
 * exactly what was set, and callers must handle null before unboxing or parsing.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class Yingshou4Model {

    /**
     * code : 0
     * message : 接口请求成功
     * data : {"pageInfo":[...],"overdueOne":...,"overdueTwo":...,"overdueThree":...,"overdueFore":...,"overdueFive":...,"overdueMax":...,"finalMoneyAll":...}
     * count : 总条数
     */

    private String code;
    /**
     * code and message are Strings, so a result check compares text, as in "0".equals(code), not
     * numbers.
     */
    private String message;
    private DataDTO data;
    /**
     * The total row count is kept as a String. Turning it into a number with Integer.parseInt
     * throws NumberFormatException when it is null or not numeric, so callers should guard that
     * conversion.
     */
    private String count;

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

    /**
     * Returns null until setData is called, so callers reading nested values must check it before
     * calling getPageInfo or any overdue getter.
     */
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
     * Groups the summary amounts with the row list. None of its getters derive a value, and each
     * one returns exactly what its setter received.
     */
    public static class DataDTO {
        /**
         * pageInfo : 欠款明细列表
         * overdueOne : 4293.0
         * overdueTwo : 4
         * overdueThree : 20540.44
         * overdueFore : 22.0
         * overdueFive : 37609.0
         * overdueMax : 8064.0
         * finalMoneyAll : 89431.44
         */

        private Double overdueOne;
        /**
         * overdueTwo is an Integer while the other overdue fields are Double, so a caller adding
         * them together must convert it. Assigning it to a double unboxes it and fails on null.
         */
        private Integer overdueTwo;
        private Double overdueThree;
        private Double overdueFore;
        private Double overdueFive;
        private Double overdueMax;
        /**
         * Nothing in this class adds the overdue fields into finalMoneyAll; it holds whatever
         * value was set, and its example value is not their sum. A total shown to users should
         * come from this field as given rather than from adding the others.
         */
        private Double finalMoneyAll;
        private List<PageInfoDTO> pageInfo;

        /**
         * Each overdue getter returns a Double that may be null. Writing double d =
         * getOverdueOne() throws NullPointerException when it is unset, so check for null or
         * default it first.
         */
        public Double getOverdueOne() {
            return overdueOne;
        }

        public void setOverdueOne(Double overdueOne) {
            this.overdueOne = overdueOne;
        }

        public Integer getOverdueTwo() {
            return overdueTwo;
        }

        public void setOverdueTwo(Integer overdueTwo) {
            this.overdueTwo = overdueTwo;
        }

        public Double getOverdueThree() {
            return overdueThree;
        }

        public void setOverdueThree(Double overdueThree) {
            this.overdueThree = overdueThree;
        }

        public Double getOverdueFore() {
            return overdueFore;
        }

        public void setOverdueFore(Double overdueFore) {
            this.overdueFore = overdueFore;
        }

        public Double getOverdueFive() {
            return overdueFive;
        }

        public void setOverdueFive(Double overdueFive) {
            this.overdueFive = overdueFive;
        }

        public Double getFinalMoneyAll() {
            return finalMoneyAll;
        }

        public void setFinalMoneyAll(Double finalMoneyAll) {
            this.finalMoneyAll = finalMoneyAll;
        }

        public Double getOverdueMax() {
            return overdueMax;
        }

        public void setOverdueMax(Double overdueMax) {
            this.overdueMax = overdueMax;
        }

        /**
         * Returns the stored row list by reference, or null if it was never set. An empty page and
         * a missing page look different to callers, so loops should handle both.
         */
        public List<PageInfoDTO> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoDTO> pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * One arrear row, joining location data (store, area, building, unit, door and room) with
         * the tenant's name and phone, and the arrear's status, type, amount, due time and overdue
         * days.
         */
        public static class PageInfoDTO {
            /**
             * incomeId : 收入id
             * arrearsId : 欠款id
             * housingId : 房屋id
             * roomId : 房间id
             * tenantsId : 租客id
             * storeId : 门店id
             * storeName : 门店名称
             * houseArea : 123
             * houseAreaName : 区域名称
             * propertyAdrr : traceId
             * property : 就 厅 厨 卫
             * building : 13
             * unitName : 13
             * doorNumber : 112
             * roomNumber : 900M
             * tenantsName : 租客姓名
             * phone : 租客电话
             * arrearStatus : 0
             * arrearType : 1
             * arrearMoney : 2000.0
             * repayTime : 2023-03-27
             * overdueDay : 160
             * businessType : 1
             */

            private String incomeId;
            /**
             * All ids are Strings and are stored unchecked, so equality between rows and other
             * models must use equals.
             */
            private String arrearsId;
            private String housingId;
            private String roomId;
            private String tenantsId;
            private String storeId;
            private String storeName;
            private String houseArea;
            private String houseAreaName;
            private String propertyAdrr;
            private String property;
            private String building;
            private String unitName;
            private String doorNumber;
            private String roomNumber;
            private String tenantsName;
            private String phone;
            /**
             * arrearStatus, arrearType and businessType are Integer codes. == between two Integer
             * objects compares references and only happens to work for cached small values, so
             * compare with equals or after a null-checked intValue().
             */
            private Integer arrearStatus;
            private Integer arrearType;
            /**
             * arrearMoney is a binary double. Adding many rows can show rounding noise, just as
             * 0.1 + 0.2 gives 0.30000000000000004, so sums for display need rounding to two
             * places.
             */
            private Double arrearMoney;
            /**
             * The due time is kept as unparsed text. Sorting or date arithmetic needs an explicit
             * parse, which fails if the text is null or in another format.
             */
            private String repayTime;
            /**
             * overdueDay is stored as given, not computed from repayTime. A row's day count only
             * changes when this setter is called again.
             */
            private Integer overdueDay;
            private Integer businessType;

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            public String getArrearsId() {
                return arrearsId;
            }

            public void setArrearsId(String arrearsId) {
                this.arrearsId = arrearsId;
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

            public String getTenantsId() {
                return tenantsId;
            }

            public void setTenantsId(String tenantsId) {
                this.tenantsId = tenantsId;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public void setHouseArea(String houseArea) {
                this.houseArea = houseArea;
            }

            public String getHouseAreaName() {
                return houseAreaName;
            }

            public void setHouseAreaName(String houseAreaName) {
                this.houseAreaName = houseAreaName;
            }

            public String getPropertyAdrr() {
                return propertyAdrr;
            }

            public void setPropertyAdrr(String propertyAdrr) {
                this.propertyAdrr = propertyAdrr;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getDoorNumber() {
                return doorNumber;
            }

            public void setDoorNumber(String doorNumber) {
                this.doorNumber = doorNumber;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public String getTenantsName() {
                return tenantsName;
            }

            public void setTenantsName(String tenantsName) {
                this.tenantsName = tenantsName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Integer getArrearStatus() {
                return arrearStatus;
            }

            public void setArrearStatus(Integer arrearStatus) {
                this.arrearStatus = arrearStatus;
            }

            public Integer getArrearType() {
                return arrearType;
            }

            public void setArrearType(Integer arrearType) {
                this.arrearType = arrearType;
            }

            public Double getArrearMoney() {
                return arrearMoney;
            }

            public void setArrearMoney(Double arrearMoney) {
                this.arrearMoney = arrearMoney;
            }

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public Integer getOverdueDay() {
                return overdueDay;
            }

            public void setOverdueDay(Integer overdueDay) {
                this.overdueDay = overdueDay;
            }

            /**
             * businessType on a row is independent of the Integer businessType in
             * WriteTenantPerfectModel.OtherInfosDTO. The two belong to different classes and
             * nothing here maps one to the other.
             */
            public Integer getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Integer businessType) {
                this.businessType = businessType;
            }
        }
    }
}
