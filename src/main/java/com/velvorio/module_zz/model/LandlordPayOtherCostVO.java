/*
 * Read-only cost record. It holds an id, a dictionary id and name, and two int values.
 */
package com.velvorio.module_zz.model;

public class LandlordPayOtherCostVO {
    /**
     * The amount is an int, so it holds only whole numbers, and a fractional amount cannot be
     * represented.
     */
    private int costMoney;
    private String id;
    private String dicId;
    private String dicName;
    private int costMethod;

    public int getCostMoney() {
        return costMoney;
    }

    public String getId() {
        return id;
    }

    public String getDicId() {
        return dicId;
    }

    public String getDicName() {
        return dicName;
    }

    public int getCostMethod() {
        return costMethod;
    }
}
