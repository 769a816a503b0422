/*
 * Wraps a list of income entries. Each entry ties one collection period to its housing, room,
 * tenant, store, group and city ids, and holds the period's dates, its length in years, months and
 * days, its amounts, a pay status and a list of named extra costs. All the types here implement
 * Serializable and only store values through plain getters and setters. An entry shares most field
 * names with the income entry of the collection result, but adds the location ids and payStatus
 * and calls its cost list otherList. No copying between the two is done here.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class AddTenantIncomeModel implements Serializable {


    /**
     * Null until set; no empty list is created by default.
     */
    private List<IncomeDTOListDTO> incomeDTOList;

    public List<IncomeDTOListDTO> getIncomeDTOList() {
        return incomeDTOList;
    }

    public void setIncomeDTOList(List<IncomeDTOListDTO> incomeDTOList) {
        this.incomeDTOList = incomeDTOList;
    }

    /**
     * Here isDeposit is a nullable Integer, whereas the collection result's entry uses an int, so
     * passing a null value from here into that entry's setIsDeposit unboxes it and throws
     * NullPointerException.
     */
    public static class IncomeDTOListDTO implements Serializable {

        private String cityId;
        private String collectionDate;
        /**
         * deductEarnest, finalMoney, houseMoney, payMoney and service are separate Double values
         * that this class never combines or checks against one another.
         */
        private Double deductEarnest;
        private String endValidDate;
        private Double finalMoney;
        private String groupId;
        private Double houseMoney;
        private String housingId;
        private Integer intervalDay;
        private Integer intervalMonth;
        private Integer intervalYear;
        private Integer isDeposit;
        private Integer payCount;
        private Double payMoney;
        /**
         * payStatus appears only in this income entry, not in the collection result's income
         * entry.
         */
        private Integer payStatus;
        private String roomId;
        private Double service;
        private String startValidDate;
        private String storeId;
        private String tenantsId;
        /**
         * The per-entry extra costs; the list is null until set.
         */
        private List<OtherListDTO> otherList;

        public Double getDeductEarnest() {
            return deductEarnest;
        }

        public void setDeductEarnest(Double deductEarnest) {
            this.deductEarnest = deductEarnest;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCollectionDate() {
            return collectionDate;
        }

        public void setCollectionDate(String collectionDate) {
            this.collectionDate = collectionDate;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public void setEndValidDate(String endValidDate) {
            this.endValidDate = endValidDate;
        }

        public Double getService() {
            return service;
        }

        public void setService(Double service) {
            this.service = service;
        }

        public Double getFinalMoney() {
            return finalMoney;
        }

        public void setFinalMoney(Double finalMoney) {
            this.finalMoney = finalMoney;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public Double getHouseMoney() {
            return houseMoney;
        }

        public void setHouseMoney(Double houseMoney) {
            this.houseMoney = houseMoney;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public Integer getIntervalDay() {
            return intervalDay;
        }

        public void setIntervalDay(Integer intervalDay) {
            this.intervalDay = intervalDay;
        }

        public Integer getIntervalMonth() {
            return intervalMonth;
        }

        public void setIntervalMonth(Integer intervalMonth) {
            this.intervalMonth = intervalMonth;
        }

        public Integer getIntervalYear() {
            return intervalYear;
        }

        public void setIntervalYear(Integer intervalYear) {
            this.intervalYear = intervalYear;
        }

        public Integer getIsDeposit() {
            return isDeposit;
        }

        public void setIsDeposit(Integer isDeposit) {
            this.isDeposit = isDeposit;
        }

        public Integer getPayCount() {
            return payCount;
        }

        public void setPayCount(Integer payCount) {
            this.payCount = payCount;
        }

        public Double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Double payMoney) {
            this.payMoney = payMoney;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getStartValidDate() {
            return startValidDate;
        }

        public void setStartValidDate(String startValidDate) {
            this.startValidDate = startValidDate;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        public List<OtherListDTO> getOtherList() {
            return otherList;
        }

        public void setOtherList(List<OtherListDTO> otherList) {
            this.otherList = otherList;
        }

        /**
         * One extra cost on an income entry; costMoney and dicId are text, while the two link ids
         * are Integers.
         */
        public static class OtherListDTO implements Serializable {

            private String costMoney;
            private String costName;
            private String dicId;
            /**
             * incomeId and otherId are wrappers, so either one can be null when absent.
             */
            private Integer incomeId;
            private Integer otherId;

            public String getCostMoney() {
                return costMoney;
            }

            public void setCostMoney(String costMoney) {
                this.costMoney = costMoney;
            }

            public String getCostName() {
                return costName;
            }

            public void setCostName(String costName) {
                this.costName = costName;
            }

            public String getDicId() {
                return dicId;
            }

            public void setDicId(String dicId) {
                this.dicId = dicId;
            }

            public Integer getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(Integer incomeId) {
                this.incomeId = incomeId;
            }

            public Integer getOtherId() {
                return otherId;
            }

            public void setOtherId(Integer otherId) {
                this.otherId = otherId;
            }
        }
    }
}
