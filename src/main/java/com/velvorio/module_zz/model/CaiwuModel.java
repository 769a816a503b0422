/*
 * Response model whose data holds two lists of FinancePageBillTotalVO, incomeList and expendList.
 * Both lists, and data itself, stay null until filled.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class CaiwuModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FinancePageBillTotalVO> incomeList;
        private List<FinancePageBillTotalVO> expendList;

        public List<FinancePageBillTotalVO> getIncomeList() {
            return incomeList;
        }

        public List<FinancePageBillTotalVO> getExpendList() {
            return expendList;
        }
    }
}
