/*
 * Finance detail screen interface: getFinance loads by a string id, financeExamine takes an int
 * status and a remark, financeDelete takes a remark, and financeAddImage takes a FinanceImageDTO.
 * A run of argument-free set steps, setNext through setBh, sits beside a string-typed dialog,
 * image upload by int type and name, and a phone permission check.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.FinanceImageDTO;

public interface FinanceDetailsActivityController {
    void initStatus();
    void getFinance(String financeId);
    void initData();
    void financeExamine(int status,String remark);
    void financeAddImage(FinanceImageDTO map);
    void financeRepeat();
    void financeDelete(String remark);
    void setDialog(String type);
    void setNext();
    void setTg();
    void setCashier();
    void setFinalAudit();
    void setAudit();
    void setReview();
    void setBh();
    void initSmData();
    void uploadIdImg(int type,String imgName);
    void fullRedDel();
    void checkPhonePermissions();
}
