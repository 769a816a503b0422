/*
 * Mutable item pairing an id and a name with a phone number, a check flag and further values: a
 * xuanyanId, xuanyan text, an int xyTypes, a dicCode, a LandlordSxModel and a CheckFinanceVO.
 */
package com.velvorio.module_zz.model;

public class IdNameVO {
    private String id;
    private String xuanyanId;
    private int xyTypes;
    private String xuanyan;
    private String name;
    private String phone;
    /**
     * sxModel and dicCode have getters but no setters, so, unlike every other field here, they
     * stay null unless filled by reflection.
     */
    private LandlordSxModel sxModel;
    private String dicCode;
    private CheckFinanceVO checkFinanceVO;
    /**
     * check starts false and changes only through setCheck.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXuanyanId() {
        return xuanyanId;
    }

    public void setXuanyanId(String xuanyanId) {
        this.xuanyanId = xuanyanId;
    }

    public int getXyTypes() {
        return xyTypes;
    }

    public void setXyTypes(int xyTypes) {
        this.xyTypes = xyTypes;
    }

    public String getXuanyan() {
        return xuanyan;
    }

    public void setXuanyan(String xuanyan) {
        this.xuanyan = xuanyan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public LandlordSxModel getSxModel() {
        return sxModel;
    }

    public String getDicCode() {
        return dicCode;
    }

    public CheckFinanceVO getCheckFinanceVO() {
        return checkFinanceVO;
    }

    /**
     * Stores the given reference, so later changes to that CheckFinanceVO object show through
     * getCheckFinanceVO.
     */
    public void setCheckFinanceVO(CheckFinanceVO checkFinanceVO) {
        this.checkFinanceVO = checkFinanceVO;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
