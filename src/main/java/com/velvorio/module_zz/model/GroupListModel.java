/*
 * Holds a list of Group entries, readable only and null until filled.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class GroupListModel {
    private List<Group> data;

    public List<Group> getData() {
        return data;
    }
}
