/*
 * Serializable group of three independent lists of arrears, earnest and voucher entries, each
 * typed to its own DTO. Getters return the stored lists themselves and setters keep the caller's
 * references, so all three start as null and no copy is made.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class EditorFinanceDTO implements Serializable {
    //欠款列表
    private List<ArrearsByFinanceDTO> arrearsList;
    //押金列表
    private List<EarnestByFinanceDTO> earnestList;
    //凭证列表
    private List<VouchersByFinanceDTO> vouchersList;

    public List<ArrearsByFinanceDTO> getArrearsList() {
        return arrearsList;
    }

    public void setArrearsList(List<ArrearsByFinanceDTO> arrearsList) {
        this.arrearsList = arrearsList;
    }

    public List<EarnestByFinanceDTO> getEarnestList() {
        return earnestList;
    }

    public void setEarnestList(List<EarnestByFinanceDTO> earnestList) {
        this.earnestList = earnestList;
    }

    public List<VouchersByFinanceDTO> getVouchersList() {
        return vouchersList;
    }

    public void setVouchersList(List<VouchersByFinanceDTO> vouchersList) {
        this.vouchersList = vouchersList;
    }
}
