/*
 * Describes one selectable option with a dictionary id, name and code, a method and cost string,
 * several flags, a display toggle and four extra strings. The flags use mixed types: dicCode,
 * isSelect, isPic and isNum are plain Object, while isRequired and notCancel are Integer. Each
 * caller must therefore check the runtime type or null before using them. Only the first ten
 * fields and the toggle have setters.
 */
package com.velvorio.module_zz.model;

public class ChildOption {
    private String dicId;
    private String dicName;
    private Object dicCode;
    private String method;
    private String cost;
    private Object isSelect;
    private Integer isRequired;
    private Object isPic;
    private Integer notCancel;
    private Object isNum;

    /**
     * Initialised to false, so getShow returns false rather than null until setShow is called,
     * though setShow(null) can still store null.
     */
    private Boolean isShow = false;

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

    public Object getDicCode() {
        return dicCode;
    }

    public void setDicCode(Object dicCode) {
        this.dicCode = dicCode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public Object getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Object isSelect) {
        this.isSelect = isSelect;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public Object getIsPic() {
        return isPic;
    }

    public void setIsPic(Object isPic) {
        this.isPic = isPic;
    }

    public Integer getNotCancel() {
        return notCancel;
    }

    public void setNotCancel(Integer notCancel) {
        this.notCancel = notCancel;
    }

    public Object getIsNum() {
        return isNum;
    }

    public void setIsNum(Object isNum) {
        this.isNum = isNum;
    }

    /**
     * The accessor pair is named getShow and setShow, without the "is" prefix that the field name
     * carries.
     */
    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    /**
     * No setters exist and no code in this class assigns these four, so they stay null unless
     * filled by reflective field access.
     */
    private String deliver;
    private String imgUrl;
    private String deliverImg;
    private String other;

    public String getDeliver() {
        return deliver;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDeliverImg() {
        return deliverImg;
    }

    public String getOther() {
        return other;
    }
}
