/*
 * The outer class only scopes DataDTO, one rent-free period described by three text values with a
 * getter and setter each.
 */
package com.velvorio.module_qtg.txapprove.model;

/**
 * Rent-free period details.
 */
public class MzInfoVO {
    /**
     * One rent-free period: year, interval and day count.
     */
    public static class DataDTO {
        private String yearInfo;
        private String intervalInfo;
        /**
         * The day count is text, so totals need parsing: adding "3" and "4" as strings gives "34",
         * not 7.
         */
        private String dayCnt;

        public String getYearInfo() {
            return yearInfo;
        }

        public void setYearInfo(String yearInfo) {
            this.yearInfo = yearInfo;
        }

        public String getIntervalInfo() {
            return intervalInfo;
        }

        public void setIntervalInfo(String intervalInfo) {
            this.intervalInfo = intervalInfo;
        }

        public String getDayCnt() {
            return dayCnt;
        }

        public void setDayCnt(String dayCnt) {
            this.dayCnt = dayCnt;
        }
    }
}
