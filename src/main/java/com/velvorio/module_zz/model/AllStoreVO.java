/*
 * Read-only store entry holding a store name, a sid and a list of GroupingVO groups, each with a
 * getter only.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AllStoreVO {
    private String storeName;
    private String sid;
    private List<GroupingVO> groupingVOS;

    public String getStoreName() {
        return storeName;
    }

    public String getSid() {
        return sid;
    }

    public List<GroupingVO> getGroupingVOS() {
        return groupingVOS;
    }
}
