/*
 * Mutable userName and id pair with plain getters and setters; both fields start null.
 */
package com.velvorio.module_zz.model;

public class UserSelectVO {
    private String userName;
    private String id;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
