/*
 * Sets the pay costs at a position and reads them back by position.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.BillPayCost;

import java.util.List;

public interface SetBillPayCostListener {
    void setPayCost(int position, List<BillPayCost> costs);

    /**
     * Gives back the cost list for a position, so it can be edited before setPayCost.
     */
    List<BillPayCost> getData(int position);
}
