/*
 * Dialog interface with state choice by position, an examine step, a boolean required check and
 * Date formatting.
 */
package com.velvorio.module_all.listeners;

import java.util.Date;

public interface FinanceDetailsZsDialogController {
    void setStateListTextView(int position);
    void financeExamine();
    boolean checkRequired();
    String getTime(Date date);
}
