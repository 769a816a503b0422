/*
 * Pairs a response list of DataDTO rows with a RequestDTO. The RequestDTO is filled through
 * setters only, and it holds the query's paging, business type, room id and housing id. DataDTO is
 * read-only apart from earnestStatus and earnestMoney, which are the only fields with setters.
 * Those two setters let a caller change a row it has already received.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class LandRoomDecQtModel extends BaseModel {
    private List<LandRoomDecQtModel.DataDTO> data;

    public List<LandRoomDecQtModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int earnestStatus;
        /**
         * This is a binary double, so decimal amounts are inexact. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so compare with a tolerance or format before display.
         */
        private double earnestMoney;
        private String storeId;
        private String earnestId;
        private String payEarnestTime;
        private String customerName;
        /**
         * The valid duration is a string, separate from the three int limit fields below. This
         * class does no conversion between them.
         */
        private String earnestValidDuration;
        /**
         * These three are ints, so an absent value reads as 0, the same as a real 0.
         */
        private int limitYear;
        private int limitMonth;
        private int limitDay;
        private String isUsedName;
        private String state;

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public void setEarnestStatus(int earnestStatus) {
            this.earnestStatus = earnestStatus;
        }

        public double getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(double earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getEarnestId() {
            return earnestId;
        }

        public String getPayEarnestTime() {
            return payEarnestTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEarnestValidDuration() {
            return earnestValidDuration;
        }

        public int getLimitYear() {
            return limitYear;
        }

        public int getLimitMonth() {
            return limitMonth;
        }

        public int getLimitDay() {
            return limitDay;
        }

        public String getIsUsedName() {
            return isUsedName;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * This has setters and no getters. Any page number or page size left unset stays 0, and the
     * two id strings stay null.
     */
    public static class RequestDTO {
        private int businessType;
        private int pageNum;
        private int pageSize;
        private String roomId;
        private String housingId;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }
}
