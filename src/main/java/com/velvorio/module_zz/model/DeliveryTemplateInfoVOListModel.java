/*
 * Keeps a list of DeliveryTemplateInfoVO entries in a package-private data field, with a getter
 * and setter, on top of BaseModel.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class DeliveryTemplateInfoVOListModel extends BaseModel {
    List<DeliveryTemplateInfoVO> data;

    public List<DeliveryTemplateInfoVO> getData() {
        return data;
    }

    public void setData(List<DeliveryTemplateInfoVO> data) {
        this.data = data;
    }
}
