/*
 * Pricing fragment contract that picks cities and stores: list setters receive HousingResourceCity
 * and HousingResourceStore lists, the matching dialogs take a position, and separate entry points
 * fetch stores and store cities. It also holds text listeners, an int-coded view mode, an
 * int-coded round text view, an adjust-pricing step and a boolean required check.
 */
package com.velvorio.module_all.listeners;

import com.velvorio.module_zz.model.HousingResourceCity;
import com.velvorio.module_zz.model.HousingResourceStore;

import java.util.List;

public interface AddTenantPricePlFragmentController {
    boolean checkRequired();

    void initData();
    void selectCity();
    void setResourceCity(List<HousingResourceCity> list);
    void showResourceCityDialog(int position);
    void selectDmCity();
    void getStore();
    void getStoreCity();

    void setResourceStore(List<HousingResourceStore> list);

    void showResourceStoreDialog(int position);

    void setTextChangeListeners();

    void setIsLook(int code);

    void adjustPricing();

    void setRoundTextView(int code);
}
