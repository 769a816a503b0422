package com.velvorio.module_zz.model;

import java.util.List;

public class SplitIncomeVO extends BaseModel {
    private SplitIncomeVO.DataDTO data;

    public SplitIncomeVO.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<TenantsSplitIncomeVO> incomeList;
        private Integer sumYear;
        private Integer sumMonth;
        private Integer sumDay;
        private String sumCost;
        private String sumMoney;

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

        public String getSumCost() {
            return sumCost;
        }

        public String getSumMoney() {
            return sumMoney;
        }
    }
}
