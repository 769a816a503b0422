/*
 * Read-only user view with userName, id, phone and headPortrait text; with no setters, all four
 * stay null unless filled reflectively.
 */
package com.velvorio.module_zz.model;

public class UserVO {
    private String userName;
    private String id;
    private String phone;
    private String headPortrait;

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }
}
