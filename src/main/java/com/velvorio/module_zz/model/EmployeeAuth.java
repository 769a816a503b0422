/*
 * Forms a tree of permission nodes through the child list. Each node carries an operation type, an
 * id, a name, an alternate name, a code and an int check flag.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class EmployeeAuth {
    private int operType;
    private String authorityId;
    private String authorityName;
    private String otherName;
    private String authCode;
    private int isCheck;
    /**
     * Holds nodes of this same type, so walking the tree needs recursion or a stack; child may be
     * null, since nothing here initialises it.
     */
    private List<EmployeeAuth> child;

    public int getOperType() {
        return operType;
    }

    public String getAuthorityId() {
        return authorityId;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public String getOtherName() {
        return otherName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getIsCheck() {
        return isCheck;
    }

    /**
     * The check state is an int, so callers choose the checked value themselves; setting a parent
     * does not touch its children.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public List<EmployeeAuth> getChild() {
        return child;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public void setAuthorityId(String authorityId) {
        this.authorityId = authorityId;
    }

    public void setChild(List<EmployeeAuth> child) {
        this.child = child;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
