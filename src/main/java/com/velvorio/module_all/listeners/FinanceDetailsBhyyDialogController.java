/*
 * Dialog interface with one argument-free financeExamine step.
 */
package com.velvorio.module_all.listeners;

public interface FinanceDetailsBhyyDialogController {
    void financeExamine();
}
