/*
 * Carries one tenant's income data. An outer wrapper holds a single DataDTO, which holds summary
 * strings and a list of PageInfoDTO rows, one per income entry. Every field is public and also has
 * a getter and a setter, so direct field access and the accessors have the same effect. Amounts,
 * dates and flags are all plain strings with no parsing here, so any arithmetic or comparison is
 * left to the caller. A reader goes through getData(), then getPageInfo(), then each row's
 * getters.
 */
package com.velvorio.module_zz.business.clue.bean;

import com.velvorio.module_zz.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ClueTenantsRecordsBean extends BaseModel {

    /**
     * Public and not initialised, so it is null until set. Unlike the page list below, callers
     * must check it before calling getPageInfo().
     */
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the reference it is given. Null is accepted and makes getData() return null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Summary for one tenant plus its income rows. isLate, renewalIncomeCount and serviceMoneyRate
     * are kept as text, so a count such as "3" must be parsed before use as a number.
     */
    public static class DataDTO {
        public String isLate;
        public String renewalIncomeCount;
        public String serviceMoneyRate;
        public String tenantsId;
        /**
         * Starts empty, so iterating a fresh object is safe. Because the field is public and
         * settable, it can still be replaced with null.
         */
        public List<PageInfoDTO> pageInfo = new ArrayList<>();

        public String getIsLate() {
            return isLate;
        }

        public void setIsLate(String isLate) {
            this.isLate = isLate;
        }

        public List<PageInfoDTO> getPageInfo() {
            return pageInfo;
        }

        /**
         * Keeps the caller's list reference, so the caller and this object share one list.
         */
        public void setPageInfo(List<PageInfoDTO> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public String getRenewalIncomeCount() {
            return renewalIncomeCount;
        }

        public void setRenewalIncomeCount(String renewalIncomeCount) {
            this.renewalIncomeCount = renewalIncomeCount;
        }

        public String getServiceMoneyRate() {
            return serviceMoneyRate;
        }

        public void setServiceMoneyRate(String serviceMoneyRate) {
            this.serviceMoneyRate = serviceMoneyRate;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public void setTenantsId(String tenantsId) {
            this.tenantsId = tenantsId;
        }

        /**
         * One income row. Money fields are strings, so adding houseMoney "1500" and otherCost
         * "200" needs parsing first. Using string + gives "1500200", not 1700.
         */
        public static class PageInfoDTO {
            public String breakLateFeeMoney;
            public String collectionDate;
            public String contractType;
            public String debtMoney;
            public String endValidDate;
            public String finalMoney;
            public String houseMoney;
            public String incomeId;
            /**
             * Flag-like fields such as isDeposit, overdue and payStatus are strings too. This
             * class defines no allowed values, so comparisons must match the exact text the data
             * holds.
             */
            public String isDeposit;
            public String lateFeeMoney;
            public String otherCost;
            public String otherCostDesc;
            public String overdue;
            public String payCount;
            public String payMode;
            public String payMoney;
            public String paySource;
            public String payStatus;
            public String payerName;
            public String realMoney;
            /**
             * Dates stay unparsed strings. Sorting rows by them depends on their text format,
             * which this class does not fix.
             */
            public String realPayDate;
            public String smsType;
            public String startValidDate;
            public String suppleDeposit;

            /**
             * These accessors only return or store the public fields, with no checks. Code can mix
             * direct field access and method calls freely.
             */
            public String getBreakLateFeeMoney() {
                return breakLateFeeMoney;
            }

            public void setBreakLateFeeMoney(String breakLateFeeMoney) {
                this.breakLateFeeMoney = breakLateFeeMoney;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public String getContractType() {
                return contractType;
            }

            public void setContractType(String contractType) {
                this.contractType = contractType;
            }

            public String getDebtMoney() {
                return debtMoney;
            }

            public void setDebtMoney(String debtMoney) {
                this.debtMoney = debtMoney;
            }

            public String getEndValidDate() {
                return endValidDate;
            }

            public void setEndValidDate(String endValidDate) {
                this.endValidDate = endValidDate;
            }

            public String getFinalMoney() {
                return finalMoney;
            }

            public void setFinalMoney(String finalMoney) {
                this.finalMoney = finalMoney;
            }

            public String getHouseMoney() {
                return houseMoney;
            }

            public void setHouseMoney(String houseMoney) {
                this.houseMoney = houseMoney;
            }

            public String getIncomeId() {
                return incomeId;
            }

            public void setIncomeId(String incomeId) {
                this.incomeId = incomeId;
            }

            public String getIsDeposit() {
                return isDeposit;
            }

            public void setIsDeposit(String isDeposit) {
                this.isDeposit = isDeposit;
            }

            public String getLateFeeMoney() {
                return lateFeeMoney;
            }

            public void setLateFeeMoney(String lateFeeMoney) {
                this.lateFeeMoney = lateFeeMoney;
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

            public String getOverdue() {
                return overdue;
            }

            public void setOverdue(String overdue) {
                this.overdue = overdue;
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

            public String getSmsType() {
                return smsType;
            }

            public void setSmsType(String smsType) {
                this.smsType = smsType;
            }

            public String getStartValidDate() {
                return startValidDate;
            }

            public void setStartValidDate(String startValidDate) {
                this.startValidDate = startValidDate;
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
