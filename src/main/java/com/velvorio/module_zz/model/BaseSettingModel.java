/*
 * Pairs a delivery-list id with its template data rows. Both are set at construction and can be
 * replaced later through the setters.
 */
package com.velvorio.module_zz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 交接清单基础配置
 */
public class BaseSettingModel implements Serializable {
    //交接清单id
    private String deliveryId;

    //基础分类数据
    private List<DeliveryTemplateDataVO> data;

    /**
     * Keeps the passed list reference rather than a copy, so later changes to that list show
     * through getData.
     */
    public BaseSettingModel(String deliveryId, List<DeliveryTemplateDataVO> data) {
        this.deliveryId = deliveryId;
        this.data = data;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public List<DeliveryTemplateDataVO> getData() {
        return data;
    }

    public void setData(List<DeliveryTemplateDataVO> data) {
        this.data = data;
    }
}
