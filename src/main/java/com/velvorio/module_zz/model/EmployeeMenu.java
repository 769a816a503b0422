/*
 * Holds a single read-only menu name string, null until assigned.
 */
package com.velvorio.module_zz.model;

public class EmployeeMenu {
    private String menuName;

    public String getMenuName() {
        return menuName;
    }
}
