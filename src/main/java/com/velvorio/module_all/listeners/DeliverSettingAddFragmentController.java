/*
 * Template editing contract: save takes an int type, an UpdateDeliveryTemplateDTO, a template id
 * and name and the template rows. getDeleteParams builds the DTO for one template id, and
 * getDeliverInfoDtos turns DeliveryTemplateDataVO rows into DeliveryInfoDTO rows. View lookup and
 * recycler setup complete it.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.DeliveryInfoDTO;
import com.velvorio.module_zz.model.DeliveryTemplateDataVO;
import com.velvorio.module_zz.model.UpdateDeliveryTemplateDTO;

import java.util.List;

public interface DeliverSettingAddFragmentController {
    void findViews();
    void setRecycler();
    void save(int type, UpdateDeliveryTemplateDTO parms, int templateId, String templateName, List<DeliveryTemplateDataVO> datas);
    UpdateDeliveryTemplateDTO getDeleteParams(int templateId);
    List<DeliveryInfoDTO> getDeliverInfoDtos(List<DeliveryTemplateDataVO> templateDataVOS);
}
