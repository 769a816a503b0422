/*
 * Has the same wrapper shape as the door list model, but its data holds property records and stays
 * null until set.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class WholeHousingPropertyListModel extends BaseModel {
    private List<WholeHousingProperty> data;

    public List<WholeHousingProperty> getData() {
        return data;
    }

    public void setData(List<WholeHousingProperty> data) {
        this.data = data;
    }
}
