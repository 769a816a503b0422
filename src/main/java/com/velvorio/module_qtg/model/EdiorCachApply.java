/*
 * Wraps a data object holding an amount, a transfer bank and account, an account number, a housing
 * id, a year, and a list of debt entries. Each debt entry has an id, a time, an amount and a
 * remark. The fields are public and also have getters and setters, so reading or writing either
 * way has the same effect. Nothing here sums the debt amounts or compares them with the total.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

import java.util.List;

public class EdiorCachApply extends BaseModel {

    public DataDTO data;

    public static class DataDTO {

        public String accountNumber;
        /**
         * The debt list is null until set, and the setter stores it as given without copying.
         */
        public List<DebtDTO> debt;
        public String housingId;
        /**
         * The amount is a primitive double, so it reads 0 when absent and carries binary rounding;
         * for example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        public double money;
        public String transferAccounts;
        public String transferBank;
        /**
         * The year is an int, so an unset year reads 0 rather than null.
         */
        public int year;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public List<DebtDTO> getDebt() {
            return debt;
        }

        public void setDebt(List<DebtDTO> debt) {
            this.debt = debt;
        }

        public String getHousingId() {
            return housingId;
        }

        public void setHousingId(String housingId) {
            this.housingId = housingId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getTransferAccounts() {
            return transferAccounts;
        }

        public void setTransferAccounts(String transferAccounts) {
            this.transferAccounts = transferAccounts;
        }

        public String getTransferBank() {
            return transferBank;
        }

        public void setTransferBank(String transferBank) {
            this.transferBank = transferBank;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * This is a static nested class, so entries can be created without an enclosing data
         * object.
         */
        public static class DebtDTO {
            public String debtTime;
            public String id;
            public double money;
            public String remark;

            public String getDebtTime() {
                return debtTime;
            }

            public void setDebtTime(String debtTime) {
                this.debtTime = debtTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }

}
