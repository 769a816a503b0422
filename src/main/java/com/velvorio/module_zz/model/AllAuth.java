/*
 * Groups EmployeeMenu entries into two lists, levelOne and levelTwo, beside a list of
 * EmployeePermission entries; each getter returns the same reference its setter received.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AllAuth {
    private List<EmployeeMenu> levelOne;

    /**
     * The two menu lists are independent; nothing here links a second-level entry to a first-level
     * one.
     */
    private List<EmployeeMenu>levelTwo;

    private List<EmployeePermission>userAuth;

    public List<EmployeeMenu> getLevelOne() {
        return levelOne;
    }

    public void setLevelOne(List<EmployeeMenu> levelOne) {
        this.levelOne = levelOne;
    }

    public List<EmployeeMenu> getLevelTwo() {
        return levelTwo;
    }

    public void setLevelTwo(List<EmployeeMenu> levelTwo) {
        this.levelTwo = levelTwo;
    }

    public List<EmployeePermission> getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(List<EmployeePermission> userAuth) {
        this.userAuth = userAuth;
    }
}
