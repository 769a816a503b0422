/*
 * Declares one callback that receives the chosen CityModel.DataBeanX.DataBean entry.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.CityModel;

public interface WorkCityListener {
    void onWorckCitySelect(CityModel.DataBeanX.DataBean dataBeanXDataBean);
}
