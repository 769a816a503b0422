/*
 * Describes one selectable option keyed by a dictionary id, code and name, with a cost string, a
 * method string and several int flags, as a Serializable mutable bean. Each accessor returns or
 * stores its field unchanged.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantsOptionVO implements Serializable {
    /**
     * Cost is held as a String, so it must be parsed before any arithmetic and may hold
     * non-numeric text.
     */
    private String cost;
    private String dicCode;
    private String dicId;
    private String dicName;
    /**
     * The four is-flags and notCancel are ints, not booleans, and they read 0 when never set. The
     * class gives no meaning to any particular value.
     */
    private int isNum;
    private int isPic;
    private int isRequired;
    private int isSelect;
    private String method;
    private int notCancel;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicId() {
        return dicId;
    }

    public void setDicId(String dicId) {
        this.dicId = dicId;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public int getIsNum() {
        return isNum;
    }

    public void setIsNum(int isNum) {
        this.isNum = isNum;
    }

    public int getIsPic() {
        return isPic;
    }

    public void setIsPic(int isPic) {
        this.isPic = isPic;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getNotCancel() {
        return notCancel;
    }

    public void setNotCancel(int notCancel) {
        this.notCancel = notCancel;
    }
}
