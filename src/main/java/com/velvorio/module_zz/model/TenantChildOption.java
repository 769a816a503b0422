/*
 * Serializable holder for one option entry: dictionary id, code and name, cost and method text,
 * several Integer markers, attached image URLs and a display flag. Each field is exposed through a
 * plain getter and setter with no validation.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

public class TenantChildOption implements Serializable {
    private String dicCode;
    private String cost;
    private String dicId;
    private String dicName;
    /**
     * isPic, isRequired, isSelect and notCancel are boxed Integers, while isNum is a String and
     * isShow a Boolean, so each must be tested in its own type. Unboxing a null Integer marker to
     * int throws NullPointerException.
     */
    private Integer isPic;
    private Integer isRequired;
    private Integer isSelect;
    private String method;
    private Integer notCancel;
    private String isNum;
    private List<String> imgUrl;//用来放置附件图片的
    private Boolean isShow = false;//默认是不显示的 false表示不显示 true表示显示的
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

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsNum() {
        return isNum;
    }

    public void setIsNum(String isNum) {
        this.isNum = isNum;
    }

    /**
     * Because the accessors are named getShow and setShow, bean property lookup sees this property
     * as show rather than isShow.
     */
    public Boolean getShow() {
        return isShow;
    }

    /**
     * Passing null replaces the false default, after which unboxing getShow() to boolean throws
     * NullPointerException.
     */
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
