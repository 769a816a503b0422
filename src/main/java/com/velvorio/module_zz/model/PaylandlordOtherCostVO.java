/*
 * Serializable holder for one cost entry, filled and read field by field; its int fields carry
 * coded values whose meanings are listed beside them.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class PaylandlordOtherCostVO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts a stored form only while the class keeps this
     * value; the static getter at the end just returns it.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * 费用类型id
     */
    private String dicId;

    /**
     * 费用收取方式 1：押金  2：房租
     */
    private int costMethod;

    /**
     * 大小
     */
    private double costMoney;

    /**
     * 费用名称
     */
    private String dicName;
    /**
     * 是否可取消  1：可取消 2：不可取消
     */
    private int isCansel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public int getCostMethod() {
        return costMethod;
    }

    /**
     * Accepts any int; values other than the listed 1 and 2 are stored unchecked, and an unset
     * field reads 0.
     */
    public void setCostMethod(int costMethod) {
        this.costMethod = costMethod;
    }

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public int getIsCansel() {
        return isCansel;
    }

    /**
     * Same as costMethod: any int is stored, and an unset field reads 0, which is neither listed
     * value.
     */
    public void setIsCansel(int isCansel) {
        this.isCansel = isCansel;
    }

    /**
     * Static accessor for the constant, callable without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
