/*
 * Read-only named group of EmployeePermission entries. The list is null when it is not filled.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class PermissionGroup {
    private String name;
    private List<EmployeePermission> permissions;

    public String getName() {
        return name;
    }

    public List<EmployeePermission> getPermissions() {
        return permissions;
    }
}
