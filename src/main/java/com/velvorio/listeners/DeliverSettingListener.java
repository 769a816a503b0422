/*
 * Exposes the delivery template data list and an UpdateDeliveryTemplateDTO to callers, plus an
 * onEndActivity hook.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.module_zz.model.UpdateDeliveryTemplateDTO;

import java.util.List;

public interface DeliverSettingListener {
    List<DeliveryTemplateDataVO> getTemplateData();
    UpdateDeliveryTemplateDTO getDto();
    void onEndActivity();
}
