/*
 * Wraps a status code and a message around a list of DataDTO rows; both levels are plain
 * getter/setter holders with no checks. code is a String, so callers compare it as text, and data
 * stays null unless it is set.
 */
package com.velvorio.module_zz.business.landlord.bean;

import java.util.List;

/**
 * Response of the overdue to-do list.
 */
public class ChaoqiBeans {
    private String code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One overdue item: property, amount and days overdue.
     */
    public static class DataDTO {
        private String property;
        /**
         * money is held as a double, so an amount like 0.1 is not stored exactly.
         */
        private double money;
        /**
         * A whole number of days; nothing here keeps it positive.
         */
        private int overdueDay;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getOverdueDay() {
            return overdueDay;
        }

        public void setOverdueDay(int overdueDay) {
            this.overdueDay = overdueDay;
        }
    }
}
