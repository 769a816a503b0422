/*
 * Contract of three members: setParams returns OkGo HttpParams, while the two void query methods
 * hand back no value to the caller.
 */
package com.velvorio.module_all.listeners;

import com.lzy.okgo.model.HttpParams;

public interface FinanceReviewedFragmentController {
    /**
     * 设置入参
     */
    HttpParams setParams();

    /**
     * 查询待审核账目列表
     */
    void getListFinance();

    /**
     * 查询待审核账目总额
     */
    void getFinanceMoney();
}
