/*
 * Fragment contract with data setup, vouchers add, three dialogs, int-coded selection and a
 * boolean required check.
 */
package com.velvorio.module_all.listeners;

public interface DjqDcMFragmentController {
    void initData();

    void vouchersAdd();

    void showIncomeDialog();

    void showDicDialog();

    void showDkCountDialog();

    void clickSelectMz(int code);

    boolean checkRequired();
}
