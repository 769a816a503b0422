/*
 * Wraps a list of increase rows. Each row gives an increase value, lease money, an added and a
 * base amount, a count, a time, a validity date range and an id. TenantWriteBeforeModel.DataDTO
 * reuses this row type for its incrInfos list, so rows from either source are edited through the
 * same setters.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantIncreasingModel extends BaseModel {
    private List<TenantIncreasingModel.DataDTO> data;

    public List<TenantIncreasingModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * addValue, addLeaseMoney and addNumber are boxed and can be null, while addMoney and
         * baseMoney are primitive doubles that read 0.0 when absent. For example, assigning
         * getAddNumber() to an int while it is null throws NullPointerException.
         */
        private Double addValue;
        private Integer addLeaseMoney;
        private double addMoney;
        private double baseMoney;
        private Integer addNumber;
        private String addTime;
        private String validStartDate;
        private String validEndDate;
        private String id;

        public Double getAddValue() {
            return addValue;
        }

        /**
         * Every field in the row has a setter, so a row can be filled or edited in place.
         */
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

        public Integer getAddNumber() {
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

        public void setAddNumber(Integer addNumber) {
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
