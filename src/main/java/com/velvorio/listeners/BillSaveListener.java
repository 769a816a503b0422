/*
 * Bill-editing callbacks keyed by an int position. Each saves a Date, a pay list or a cost list of
 * BillPayCost, and each has a ToNext twin with the same arguments.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.BillPayCost;

import java.util.Date;
import java.util.List;

public interface BillSaveListener {
    void saveDate(int position, Date date);
    void saveDateToNext(int position, Date date);
    void savePayList(int position, List<BillPayCost> bills);
    void savePayListToNext(int position, List<BillPayCost> bills);
    void saveCostList(int position, List<BillPayCost> bills);
    void saveCostListToNext(int position, List<BillPayCost> bills);
}
