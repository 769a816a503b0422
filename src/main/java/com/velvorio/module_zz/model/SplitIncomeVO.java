/*
 * Wraps a split-income result: a list of TenantsSplitIncomeVO rows plus summary values for years,
 * months, days, cost and money.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class SplitIncomeVO extends BaseModel {
    private SplitIncomeVO.DataDTO data;

    public SplitIncomeVO.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<TenantsSplitIncomeVO> incomeList;
        /**
         * The sums are boxed, so each one is null when absent. A caller that unboxes sumYear or
         * sumCost, for example, must check for null first or get NullPointerException.
         */
        private Integer sumYear;
        private Integer sumMonth;
        private Integer sumDay;
        private Double sumCost;
        private Double sumMoney;

        public List<TenantsSplitIncomeVO> getIncomeList() {
            return incomeList;
        }

        public Integer getSumYear() {
            return sumYear;
        }

        public Integer getSumMonth() {
            return sumMonth;
        }

        public Integer getSumDay() {
            return sumDay;
        }

        public Double getSumCost() {
            return sumCost;
        }

        public Double getSumMoney() {
            return sumMoney;
        }
    }
}
