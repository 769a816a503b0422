/*
 * Pairs a group id with a name; the name can be set but has no getter, so it cannot be read back.
 */
package com.velvorio.module_zz.model;

public class HousingResourceGroup {
    private String groupId;
    private String name;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
