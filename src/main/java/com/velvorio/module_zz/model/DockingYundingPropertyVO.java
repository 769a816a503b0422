/*
 * Groups a housing id and a property string with a list of DockingYundingVO entries. All three are
 * stored and returned by reference, so the list a caller gets back is the one held here.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DockingYundingPropertyVO {
    private String housingId;
    private String property;
    private List<DockingYundingVO> dockList;

    public String getHousingId() {
        return housingId;
    }

    public void setHousingId(String housingId) {
        this.housingId = housingId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public List<DockingYundingVO> getDockList() {
        return dockList;
    }

    public void setDockList(List<DockingYundingVO> dockList) {
        this.dockList = dockList;
    }
}
