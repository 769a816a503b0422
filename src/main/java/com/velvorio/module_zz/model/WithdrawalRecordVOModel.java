/*
 * Wraps a list of WithdrawalRecordVO entries in data on top of BaseModel; the list is stored by
 * reference.
 */
package com.velvorio.module_zz.model;

import java.util.List;

/**
 * 业主提现记录表
 */

public class WithdrawalRecordVOModel extends BaseModel {

    private List<WithdrawalRecordVO> data;

    public List<WithdrawalRecordVO> getData() {
        return data;
    }

    public void setData(List<WithdrawalRecordVO> data) {
        this.data = data;
    }
}
