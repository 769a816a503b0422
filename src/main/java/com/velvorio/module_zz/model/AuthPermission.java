/*
 * Pairs a menu id with its permission list; AuthMenu.instanceAuthGroups treats a null list as no
 * permissions.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AuthPermission {
    private String menuId;
    private List<EmployeeAuth> permissions;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public List<EmployeeAuth> getPermissions() {
        return permissions;
    }

    /**
     * Stores the list reference as passed, without copying it.
     */
    public void setPermissions(List<EmployeeAuth> permissions) {
        this.permissions = permissions;
    }
}
