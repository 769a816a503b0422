/*
 * Plain serializable holder for one selectable option: an amount as text, dictionary code, id and
 * name, several Integer flags, an image URL, a type and a display flag. It has no logic, and each
 * field is read and written through its own getter and setter pair.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;

public class TenantChildOptionOld implements Serializable {
    private String cost;
    private String dicCode;
    private String dicId;
    private String dicName;
    /**
     * The is-prefixed Integer fields are nullable boxed values, so unboxing one that was never set
     * throws a NullPointerException; compare with equals or check for null first.
     */
    private Integer isPic;
    private Integer isRequired;
    private Integer isSelect;
    private String method;
    private Integer notCancel;
    private String imgUrl;
    /**
     * Unlike the other is-prefixed fields, isNum is a String, so it is compared as text rather
     * than as a number.
     */
    private String isNum;
    /**
     * Starts as false rather than null, so getShow returns a usable Boolean on a fresh instance;
     * setShow(null) can still make it null.
     */
    private Boolean isShow=false;
    private Integer type;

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

    public Integer getIsPic() {
        return isPic;
    }

    public void setIsPic(Integer isPic) {
        this.isPic = isPic;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Integer getNotCancel() {
        return notCancel;
    }

    public void setNotCancel(Integer notCancel) {
        this.notCancel = notCancel;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsNum() {
        return isNum;
    }

    public void setIsNum(String isNum) {
        this.isNum = isNum;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
