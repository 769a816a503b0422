/*
 * Wraps a read-only list of WattRechargeRecordYundingVO; getList returns the stored reference,
 * which may be null.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WattRechargeRecordYundingTotalVO {
    private List<WattRechargeRecordYundingVO> list;

    public List<WattRechargeRecordYundingVO> getList() {
        return list;
    }
}
