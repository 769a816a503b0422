/*
 * Wraps a list of RenewalPageVO entries in data, adding that one field to what BaseModel carries.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class RenewalPageVOListModel extends BaseModel {

    private List<RenewalPageVO> data;

    public List<RenewalPageVO> getData() {
        return data;
    }

    public void setData(List<RenewalPageVO> data) {
        this.data = data;
    }
}
