/*
 * Holds a response with string code, message and count, plus a nested DataDTO of seven int
 * counters. It does not extend BaseModel, so it declares those fields itself and every value is
 * stored exactly as set. Callers read the counters through getData, which is null until data is
 * assigned.
 */
package com.velvorio.module_zz.model;

public class TuifangModel {

    private String code;
    private String message;
    private DataDTO data;
    /**
     * count is a String, not a number, so any arithmetic on it needs parsing first, and a
     * non-numeric value fails there.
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
     * Static nested class, so a DataDTO can be created and used without a TuifangModel instance.
     */
    public static class DataDTO {

        /**
         * Seven int counters, One through Six plus Max; being primitive, each reads 0 when never
         * set, so a zero cannot be told apart from a missing value.
         */
        private int overdueOne;
        private int overdueTwo;
        private int overdueThree;
        private int overdueFore;
        private int overdueFive;
        private int overdueSix;
        private int overdueMax;

        public int getOverdueOne() {
            return overdueOne;
        }

        public void setOverdueOne(int overdueOne) {
            this.overdueOne = overdueOne;
        }

        public int getOverdueTwo() {
            return overdueTwo;
        }

        public void setOverdueTwo(int overdueTwo) {
            this.overdueTwo = overdueTwo;
        }

        public int getOverdueThree() {
            return overdueThree;
        }

        public void setOverdueThree(int overdueThree) {
            this.overdueThree = overdueThree;
        }

        public int getOverdueFore() {
            return overdueFore;
        }

        public void setOverdueFore(int overdueFore) {
            this.overdueFore = overdueFore;
        }

        public int getOverdueFive() {
            return overdueFive;
        }

        public void setOverdueFive(int overdueFive) {
            this.overdueFive = overdueFive;
        }

        public int getOverdueSix() {
            return overdueSix;
        }

        public void setOverdueSix(int overdueSix) {
            this.overdueSix = overdueSix;
        }

        public int getOverdueMax() {
            return overdueMax;
        }

        public void setOverdueMax(int overdueMax) {
            this.overdueMax = overdueMax;
        }
    }
}
