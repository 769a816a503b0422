package com.velvorio.module_zz.model;

import java.util.List;

public class SplitIncomeVO {
    private String code;
    private String message;
    private SplitIncomeVO.DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SplitIncomeVO.DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<TenantsSplitIncomeVO> incomeList;
        private Integer sumYear;
        private String sumMonth;
        private String sumDay;
        private String sumCost;
        private String sumMoney;

        public List<TenantsSplitIncomeVO> getIncomeList() {
            return incomeList;
        }

        public Integer getSumYear() {
            return sumYear;
        }

        public String getSumMonth() {
            return sumMonth;
        }

        public String getSumDay() {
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
