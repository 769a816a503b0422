/*
 * Finance list interface: setParams returns an OkGo HttpParams, beside money and list loading,
 * class-cause data by int and int-coded tab choice.
 */
package com.velvorio.module_all.listeners;

import com.lzy.okgo.model.HttpParams;

public interface FinanceJlActivityController {
    void getFinanceMoney();
    void getListFinance();
    HttpParams setParams();
    void getClassCauseData(int classCause);
    void setTextViewTab(int code);
}
