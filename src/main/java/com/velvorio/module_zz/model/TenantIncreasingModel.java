package com.velvorio.module_zz.model;

import java.util.List;

public class TenantIncreasingModel {
    private String code;
    private List<TenantIncreasingModel.DataDTO> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<TenantIncreasingModel.DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        private Double addValue;
        private Integer addLeaseMoney;
        private double addMoney;
        private double baseMoney;
        private String addNumber;
        private String addTime;
        private String validStartDate;
        private String validEndDate;

        public Double getAddValue() {
            return addValue;
        }

        public void setAddValue(Double addValue) {
            this.addValue = addValue;
        }

        public Integer getAddLeaseMoney() {
            return addLeaseMoney;
        }

        public void setAddLeaseMoney(Integer addLeaseMoney) {
            this.addLeaseMoney = addLeaseMoney;
        }

        public double getAddMoney() {
            return addMoney;
        }

        public void setAddMoney(double addMoney) {
            this.addMoney = addMoney;
        }

        public double getBaseMoney() {
            return baseMoney;
        }

        public void setBaseMoney(double baseMoney) {
            this.baseMoney = baseMoney;
        }

        public String getAddNumber() {
            return addNumber;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        private String id;

        public void setAddNumber(String addNumber) {
            this.addNumber = addNumber;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public String getId() {
            return id;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }


        public void setId(String id) {
            this.id = id;
        }
    }
}
