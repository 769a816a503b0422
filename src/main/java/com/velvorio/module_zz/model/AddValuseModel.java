/*
 * Holds a list of LandlordAddValuesVO as data, in addition to whatever BaseModel carries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class AddValuseModel extends BaseModel {


    private List<LandlordAddValuesVO> data;

    public List<LandlordAddValuesVO> getData() {
        return data;
    }

    public void setData(List<LandlordAddValuesVO> data) {
        this.data = data;
    }


}
