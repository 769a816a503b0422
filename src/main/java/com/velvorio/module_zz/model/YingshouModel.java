/*
 * Holds a nested, mutable record. The top level carries code, message and count strings plus one
 * DataDTO, and that DataDTO carries summary figures and a list of PageInfoDTO rows. Every getter
 * returns its field directly and every setter overwrites it, with no validation, conversion or
 * copying anywhere. Until a setter runs, references read as null and finalMoneyAll reads as 0.0.
 * Nearly every amount, date and flag is a String, so any arithmetic, ordering or comparison must
 * be done by callers after they parse the text. No call order is required: fields can be filled in
 * any order and read back any number of times.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class YingshouModel {

    /**
     * Stored as text, so any check on it is a string comparison made by the caller; it is null
     * until setCode runs.
     */
    private String code;
    private String message;
    private DataDTO data;
    /**
     * Kept as a String. No code here ties it to the size of data.pageInfo, so the two can
     * disagree, for example a count of "10" next to a list of 3 rows.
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
     * Returns the same DataDTO instance that was stored, so changes made through it are seen by
     * every holder of this model.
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
     * Summary values plus the row list; nothing here computes any summary from the rows.
     */
    public static class DataDTO {

        /**
         * The only numeric field in the file; an unset value and a real zero both read as 0.0. As
         * a double it carries binary rounding: 0.1 + 0.2 is 0.30000000000000004, so how it prints
         * depends on how the caller formats it.
         */
        private double finalMoneyAll;
        /**
         * Text, unlike finalMoneyAll, so combining the two needs parsing; Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on text such as "" or
         * "1,200".
         */
        private String toDayfinalMoney;
        /**
         * Six separate strings; no code links them to each other or to the per-row overdue values
         * in pageInfo.
         */
        private String overdueMax;
        private String overdueOne;
        private String overdueTwo;
        private String overdueThree;
        private String overdueFore;
        private String overdueFive;
        /**
         * Null until set, which differs from an empty list; callers iterating it must tell the two
         * apart.
         */
        private List<PageInfoDTO> pageInfo;

        public double getFinalMoneyAll() {
            return finalMoneyAll;
        }

        public void setFinalMoneyAll(double finalMoneyAll) {
            this.finalMoneyAll = finalMoneyAll;
        }


        public String getOverdueFive() {
            return overdueFive;
        }

        public void setOverdueFive(String overdueFive) {
            this.overdueFive = overdueFive;
        }

        public String getOverdueFore() {
            return overdueFore;
        }

        public void setOverdueFore(String overdueFore) {
            this.overdueFore = overdueFore;
        }

        public String getOverdueMax() {
            return overdueMax;
        }

        public void setOverdueMax(String overdueMax) {
            this.overdueMax = overdueMax;
        }

        public String getOverdueOne() {
            return overdueOne;
        }

        public void setOverdueOne(String overdueOne) {
            this.overdueOne = overdueOne;
        }

        public String getOverdueThree() {
            return overdueThree;
        }

        public void setOverdueThree(String overdueThree) {
            this.overdueThree = overdueThree;
        }

        public String getOverdueTwo() {
            return overdueTwo;
        }

        public void setOverdueTwo(String overdueTwo) {
            this.overdueTwo = overdueTwo;
        }

        public List<PageInfoDTO> getPageInfo() {
            return pageInfo;
        }

        /**
         * Keeps the caller's list reference itself, so later additions or removals on that list
         * show up here too.
         */
        public void setPageInfo(List<PageInfoDTO> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public String getToDayfinalMoney() {
            return toDayfinalMoney;
        }

        public void setToDayfinalMoney(String toDayfinalMoney) {
            this.toDayfinalMoney = toDayfinalMoney;
        }

        /**
         * One row of the list; each field is independent and no field is derived from another.
         */
        public static class PageInfoDTO {

            private String incomeId;
            /**
             * Declares two fields in one statement; each still has its own getter and setter
             * further down.
             */
            private String contractType, isDeposit;
            private String collectionDate;
            private String lateFeeMoney;
            private String finalMoney;
            private String startValidDate;
            private String endValidDate;
            private String houseMoney;
            private String debtMoney;
            private String breakLateFeeMoney;
            private String otherCost;
            private String otherCostDesc;
            /**
             * Per-row text value, kept separate from the DataDTO-level overdue strings.
             */
            private String overdue;
            private String payCount;
            private String payMode;

            public String getBreakLateFeeMoney() {
                return breakLateFeeMoney;
            }

            public void setBreakLateFeeMoney(String breakLateFeeMoney) {
                this.breakLateFeeMoney = breakLateFeeMoney;
            }

            public String getOverdue() {
                return overdue;
            }

            public void setOverdue(String overdue) {
                this.overdue = overdue;
            }

            /**
             * Reads a field declared further down; Java resolves fields across the whole class
             * body, so declaration order does not matter here.
             */
            public String getSmsType() {
                return smsType;
            }

            public void setSmsType(String smsType) {
                this.smsType = smsType;
            }

            /**
             * Has no initializer, so its position among the methods has no effect; it starts as
             * null like the other String fields.
             */
            private String smsType;

            /**
             * Payment values are all text, so sorting by realPayDate or summing payMoney needs
             * parsing by the caller.
             */
            private String payMoney;
            private String paySource;
            private String payStatus;
            private String payerName;
            private String realMoney;
            private String realPayDate;

            private String suppleDeposit;

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            public String getContractType() {
                return contractType;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public String getLateFeeMoney() {
                return lateFeeMoney;
            }

            public void setLateFeeMoney(String lateFeeMoney) {
                this.lateFeeMoney = lateFeeMoney;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(String finalMoney) {
                this.finalMoney = finalMoney;
            }

            public String getStartValidDate() {
                return startValidDate;
            }

            public void setStartValidDate(String startValidDate) {
                this.startValidDate = startValidDate;
            }

            public String getEndValidDate() {
                return endValidDate;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public String getHouseMoney() {
                return houseMoney;
            }

            public void setHouseMoney(String houseMoney) {
                this.houseMoney = houseMoney;
            }

            public String getDebtMoney() {
                return debtMoney;
            }

            public void setDebtMoney(String debtMoney) {
                this.debtMoney = debtMoney;
            }

            public String getOtherCost() {
                return otherCost;
            }

            public void setOtherCost(String otherCost) {
                this.otherCost = otherCost;
            }

            public String getOtherCostDesc() {
                return otherCostDesc;
            }

            public void setOtherCostDesc(String otherCostDesc) {
                this.otherCostDesc = otherCostDesc;
            }

            public String getPayCount() {
                return payCount;
            }

            public void setPayCount(String payCount) {
                this.payCount = payCount;
            }

            public String getPayMode() {
                return payMode;
            }

            public void setPayMode(String payMode) {
                this.payMode = payMode;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getPaySource() {
                return paySource;
            }

            public void setPaySource(String paySource) {
                this.paySource = paySource;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getPayerName() {
                return payerName;
            }

            public void setPayerName(String payerName) {
                this.payerName = payerName;
            }

            public String getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(String realMoney) {
                this.realMoney = realMoney;
            }

            public String getRealPayDate() {
                return realPayDate;
            }

            public void setRealPayDate(String realPayDate) {
                this.realPayDate = realPayDate;
            }

            /**
             * A String rather than a boolean, so a flag check is a string comparison and null
             * forms a third state next to any set values.
             */
            public String getIsDeposit() {
                return isDeposit;
            }

            public void setIsDeposit(String isDeposit) {
                this.isDeposit = isDeposit;
            }

            public String getSuppleDeposit() {
                return suppleDeposit;
            }

            public void setSuppleDeposit(String suppleDeposit) {
                this.suppleDeposit = suppleDeposit;
            }
        }
    }
}
