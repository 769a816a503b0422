package com.velvorio.module_zz.model;

public class LandRoomDecQtModel {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public static class DataDTO {
        private int earnestStatus;
        private double earnestMoney;
        private String storeId;
        private String earnestId;
        private String payEarnestTime;
        private String customerName;
        private String earnestValidDuration;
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

    public static class RequestDTO {
        private int businessType;
        private int pageNum;
        private int pageSize;

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        private String roomId;
        private String housingId;

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }
    }
}
