/*
 * Request to update a delivery template by id for a userType and businessType, with its
 * DeliveryInfoDTO list. Only businessType can be read back; the other fields are write-only.
 */
package com.velvorio.module_zz.model;

import java.util.List;

public class UpdateDeliveryTemplateDTO {
    private int userType;
    private int businessType;
    private List<DeliveryInfoDTO> deliveryInfoDTOS;
    private String id;

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDeliveryInfoDTOS(List<DeliveryInfoDTO> deliveryInfoDTOS) {
        this.deliveryInfoDTOS = deliveryInfoDTOS;
    }

    public void setId(String id) {
        this.id = id;
    }
}
