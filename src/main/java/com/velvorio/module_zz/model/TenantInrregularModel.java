/*
 * Wraps a list of payment rows, each with a validity date range, a pay date, a payMethod code and
 * a payNumber. Every field can be read and written, so rows can be edited in place.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class TenantInrregularModel extends BaseModel {
    private List<TenantInrregularModel.DataDTO> data;

    public List<TenantInrregularModel.DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String validEndDate;
        /**
         * payMethod is a boxed Integer that can be null, while payNumber is a primitive int that
         * reads 0 when absent. Unboxing a null payMethod throws NullPointerException.
         */
        private Integer payMethod;
        private String validStartDate;
        private String payDate;
        private int payNumber;

        public String getValidEndDate() {
            return validEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public Integer getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Integer payMethod) {
            this.payMethod = payMethod;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public int getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(int payNumber) {
            this.payNumber = payNumber;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
    }
}
