/*
 * The outer class only scopes DataDTO, one withdrawal entry: applicant, bank and account as text,
 * three amounts as double, two numeric status codes, a time and a remark, each with a getter and
 * setter. No field is derived from another here.
 */
package com.velvorio.module_qtg.model;

/**
 * Withdrawal history.
 */
public class QtgWithdrawalHistory {
    /**
     * One withdrawal application.
     */
    public static class DataDTO {
        private String applyName;
        private String transferBank;
        private String accountNumber;
        /**
         * Amounts are double, so an absent value reads as 0.0, the same as a real zero, and
         * arithmetic can drift: 0.1 + 0.2 gives 0.30000000000000004. Format amounts before showing
         * them.
         */
        private double money;
        /**
         * realMoney and deduct are stored as given; nothing here checks that realMoney equals
         * money minus deduct.
         */
        private double realMoney;
        private double deduct;
        private String createTime;
        /**
         * The meaning of each status number is not set in this class; an absent value reads as 0,
         * so a 0 cannot tell missing data from a real code.
         */
        private int auditStatus;
        private String remark;
        private int turnStatus;

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getTransferBank() {
            return transferBank;
        }

        public void setTransferBank(String transferBank) {
            this.transferBank = transferBank;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public double getDeduct() {
            return deduct;
        }

        public void setDeduct(double deduct) {
            this.deduct = deduct;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTurnStatus() {
            return turnStatus;
        }

        public void setTurnStatus(int turnStatus) {
            this.turnStatus = turnStatus;
        }
    }
}
