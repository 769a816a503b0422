/*
 * Holds the logged-in user's basic profile: id, head image, company id and name, user type, name,
 * position, phone and city. The private fields have getters but no setters or constructor, so only
 * reflection can fill them.
 */
package com.velvorio.module_zz.model;

public class LoginUserBaseInfoVO {
    private String id;
    private String userHead;
    private String companyId;
    private String companyName;
    private String userType;
    /**
     * isHead, headType and headId are public and have no getters, so callers read and write them
     * directly. Because they are Integer, each can be null.
     */
    public Integer isHead;
    public Integer headType;
    public String headId;
    private String userName;
    private String positionName;
    private String phone;
    private String city;

    public String getId() {
        return id;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }
}
