/*
 * Read-only record of one price reduction: the old price, the amount and the resulting price as
 * ints, plus when and by whom. Nothing here checks that oldPricing minus money equals
 * afterPricing.
 */
package com.velvorio.module_zz.model;

public class ReducedRecordVO {
    private int oldPricing;
    private int money;
    private int afterPricing;
    private String createTime;
    private String createrName;

    public int getOldPricing() {
        return oldPricing;
    }

    public int getMoney() {
        return money;
    }

    public int getAfterPricing() {
        return afterPricing;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterName() {
        return createrName;
    }
}
