/*
 * Mutable group with an int type, a name and a list of EmployeeAuth entries. The list is stored
 * and returned by reference, so edits made through getEmployeeAuths change the group's own list.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AuthGroup {
    private int type;
    private List<EmployeeAuth> employeeAuths;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<EmployeeAuth> getEmployeeAuths() {
        return employeeAuths;
    }

    public void setEmployeeAuths(List<EmployeeAuth> employeeAuths) {
        this.employeeAuths = employeeAuths;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
