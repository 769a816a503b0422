/*
 * Read-only pair of a group name and a gid, both strings.
 */
package com.velvorio.module_zz.model;

public class GroupingVO {
    private String groupName;
    private String gid;

    public String getGroupName() {
        return groupName;
    }

    public String getGid() {
        return gid;
    }
}
