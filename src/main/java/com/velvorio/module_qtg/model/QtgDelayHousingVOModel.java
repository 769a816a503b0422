/*
 * Extends BaseModel with one payload field, data, holding a QtgDelayHousingVO; it stays null until
 * set.
 */
package com.velvorio.module_qtg.model;

import com.velvorio.module_zz.model.BaseModel;

public class QtgDelayHousingVOModel extends BaseModel {

    private QtgDelayHousingVO data;

    public QtgDelayHousingVO getData() {
        return data;
    }

    public void setData(QtgDelayHousingVO data) {
        this.data = data;
    }
}
