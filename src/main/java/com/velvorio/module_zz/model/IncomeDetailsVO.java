/*
 * Holds one income detail inside a nested data object: pay status, tenant id, deposit flag, late
 * fees, final amount, dates, paid and real amounts, payer, remark, count, extra income items and
 * debt. All fields are read-only, so each holds whatever was filled by reflection, or null or 0
 * when absent.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class IncomeDetailsVO extends BaseModel {
    private IncomeDetailsVO.DataDTO data;

    public IncomeDetailsVO.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int payStatus;
        private String tenantsId;
        /**
         * isDeposit is an Integer and may be null, while payStatus is an int that reads 0 when
         * absent. Unboxing a null isDeposit throws NullPointerException.
         */
        private Integer isDeposit;
        /**
         * The fee and final amounts are doubles, but payMoney, realMoney, serviceMoney,
         * deductEarnest and debtMoney are Strings, so sums across them need parsing first.
         */
        private double lateFeeMoney;
        private double breakLateFeeMoney;
        private double finalMoney;
        private String collectionDate;
        private String payMoney;
        private String startValidDate;
        private String endValidDate;
        private String realMoney;
        private String serviceMoney;
        private String deductEarnest;
        private String payerName;
        private String remark;
        private String payCount;
        private List<TenantsIncomeOtherVO> othervoList;
        /**
         * payStatusStr is filled separately from the int payStatus, and no code here derives one
         * from the other.
         */
        private String payStatusStr;
        private String debtMoney;
        private String realPayDate;

        public int getPayStatus() {
            return payStatus;
        }

        public String getTenantsId() {
            return tenantsId;
        }

        public Integer getIsDeposit() {
            return isDeposit;
        }

        public double getLateFeeMoney() {
            return lateFeeMoney;
        }

        public double getBreakLateFeeMoney() {
            return breakLateFeeMoney;
        }

        public double getFinalMoney() {
            return finalMoney;
        }

        public String getCollectionDate() {
            return collectionDate;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getStartValidDate() {
            return startValidDate;
        }

        public String getEndValidDate() {
            return endValidDate;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getServiceMoney() {
            return serviceMoney;
        }

        public String getDeductEarnest() {
            return deductEarnest;
        }

        public String getPayerName() {
            return payerName;
        }

        public String getRemark() {
            return remark;
        }

        public String getPayCount() {
            return payCount;
        }

        public List<TenantsIncomeOtherVO> getOthervoList() {
            return othervoList;
        }

        public String getPayStatusStr() {
            return payStatusStr;
        }

        public String getDebtMoney() {
            return debtMoney;
        }

        public String getRealPayDate() {
            return realPayDate;
        }
    }
}
