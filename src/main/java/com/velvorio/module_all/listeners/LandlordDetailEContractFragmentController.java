/*
 * Single no-argument getData method that returns no value to callers.
 */
package com.velvorio.module_all.listeners;

public interface LandlordDetailEContractFragmentController {
    /**
     * 获取数据
     */
    void getData();
}
