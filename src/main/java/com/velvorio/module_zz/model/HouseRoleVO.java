/*
 * Read-only pair of an int role type, which reads 0 when unset, and a user name.
 */
package com.velvorio.module_zz.model;

public class HouseRoleVO {
    private int houseRoleType;
    private String userName;

    public int getHouseRoleType() {
        return houseRoleType;
    }

    public String getUserName() {
        return userName;
    }
}
