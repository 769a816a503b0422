/*
 * Adds a StaffQuickProperty list as the data payload on BaseModel; it stays null until setData is
 * called.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class StaffQuickPropertyModel extends BaseModel{

    private List<StaffQuickProperty> data;

    public List<StaffQuickProperty> getData() {
        return data;
    }

    public void setData(List<StaffQuickProperty> data) {
        this.data = data;
    }
}
