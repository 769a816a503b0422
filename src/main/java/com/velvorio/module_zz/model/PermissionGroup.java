package com.velvorio.module_zz.model;

public class PermissionGroup {
    private String name;
    private String permissions;

    public String getName() {
        return name;
    }

    public String getPermissions() {
        return permissions;
    }
}
