/*
 * Contract for a record list: getData takes no input, and deleteFinance receives the
 * FinancePageListVO of the entry to remove.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.FinancePageListVO;

public interface FinancyRecordOfMeListFragmentController {
    void getData();
    /**
     * 账目记录对删除账目
     */
    void deleteFinance(FinancePageListVO financePageListVO);
}
