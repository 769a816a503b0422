/*
 * Default template contract: getParams returns an UpdateDeliveryTemplateDTO of the type save
 * accepts, with a boolean select-all setter, view lookup and recycler setup.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.UpdateDeliveryTemplateDTO;

public interface DeliverSettingDefaultFragmentController {
    void findViews();

    void setAllSelectState(boolean state);

    void save(UpdateDeliveryTemplateDTO parms);
    UpdateDeliveryTemplateDTO getParams();
    void setRecycler();
}
