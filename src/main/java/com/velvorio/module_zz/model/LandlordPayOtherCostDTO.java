/*
 * Holds one extra cost entry as a mutable bean: a dictionary id for the cost type, the amount as
 * an unparsed String, and an int costMethod that defaults to 0. Its accessors store and return
 * values unchanged.
 */
package com.velvorio.module_zz.model;

public class LandlordPayOtherCostDTO {

    /** 费用类型字典Id */
    private String dicId;

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public int getCostMethod() {
        return costMethod;
    }

    public void setCostMethod(int costMethod) {
        this.costMethod = costMethod;
    }

    private String costMoney;
    private int costMethod;
}
