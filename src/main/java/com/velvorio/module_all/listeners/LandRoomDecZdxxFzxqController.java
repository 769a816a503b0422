/*
 * Six void methods; only sendDeleteMsg takes input, a String message, so the other operations work
 * on implementation state.
 */
package com.velvorio.module_all.listeners;

public interface LandRoomDecZdxxFzxqController {
    /**
     * 初始化数据
     */
    void initData();
    /**
     * 输入信息
     */
    void setWholeIncomeUpdateDTO();
    /**
     * 收入详情
     */
    void incomeInfo();
    /**
     * 弹框向主页传递消息
     */
    void sendDeleteMsg(String msg);
    /**
     * 合并科目
     */
    void mergeIncome();
    /**
     * 删除科目
     */
    void deleteIncome();
}
