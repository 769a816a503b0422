/*
 * Holds one node of a permission tree: each instance carries its identifying and display strings
 * plus integer flags, and nests further instances in its child list, so a whole hierarchy hangs
 * off one root object. Links between nodes exist twice, as the parentId string and as membership
 * in child, and nothing here keeps the two in step.
 */
package com.velvorio.module_zz.model;

import java.util.ArrayList;
import java.util.List;

public class EmployeePermission {
    private String otherName;
    private String authName;
    private String parentId;
    private String authId;
    private String oneId;
    /**
     * Starts as an empty ArrayList, so getChild on a fresh instance never returns null and callers
     * can add to it directly. setChild replaces the list outright, and a null passed there is
     * stored as is.
     */
    private List<EmployeePermission> child = new ArrayList<>();

    /**
     * Plain int flags default to 0 until set, and no setter checks their range.
     */
    private int type;
    private int isHand;
    private  int isCheck;
    private String authType;
    private String authCode;

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public List<EmployeePermission> getChild() {
        return child;
    }

    public void setChild(List<EmployeePermission> child) {
        this.child = child;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsHand() {
        return isHand;
    }

    public void setIsHand(int isHand) {
        this.isHand = isHand;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getOneId() {
        return oneId;
    }

    public void setOneId(String oneId) {
        this.oneId = oneId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
