/*
 * Groups two lists of FinancePageBillTotalVO entries, one for expenditure and one for income, with
 * setters that keep the given list references.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class FinancePageBillVO {

    /**
     * Both lists start null and are never created here, so callers must check for null before
     * iterating.
     */
    private List<FinancePageBillTotalVO> expendList;
    private List<FinancePageBillTotalVO> incomeList;


    public List<FinancePageBillTotalVO> getExpendList() {
        return expendList;
    }

    public void setExpendList(List<FinancePageBillTotalVO> expendList) {
        this.expendList = expendList;
    }

    public List<FinancePageBillTotalVO> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<FinancePageBillTotalVO> incomeList) {
        this.incomeList = incomeList;
    }
}
