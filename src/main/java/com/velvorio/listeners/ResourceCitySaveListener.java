/*
 * Passes the list of chosen HousingResourceCity items to save.
 */
package com.velvorio.listeners;

import com.velvorio.module_zz.model.HousingResourceCity;

import java.util.List;

public interface ResourceCitySaveListener {
    void onCitysSave(List<HousingResourceCity> citys);
}
